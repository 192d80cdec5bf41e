/*
 * Plays a list of videos from path strings, one VideoView per row. Each video starts muted as soon
 * as it is prepared. A row tap reports its position to a VideoClickItem callback, if one was set
 * before the row was bound.
 */
package zcool.fy.adapter;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.util.List;

import zcool.fy.R;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyVIewHolder> {
    List<String> data;
    private VideoClickItem videoClickItem;

    public MyAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public MyVIewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent the inflated root's layout_ attributes are not applied, so the row
        // uses the RecyclerView's default layout params.
        return new MyVIewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, null));
    }

    @Override
    public void onBindViewHolder(final MyVIewHolder holder, final int position) {
        Log.e("*****data", data.toString());
        Log.e("*****datasize", data.size() + "");
        holder.vv.setVideoPath(data.get(position));
        // When the media is ready, the player's volume is set to 0 on both channels and playback
        // starts, so every row autoplays with no sound.
        holder.vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0, 0);
                mp.start();
                holder.vv.start();
            }
        });
        // Rows bound before a callback is set get no click listener until they are bound again.
        if(videoClickItem!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time.
                    videoClickItem.click(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public VideoClickItem getVideoClickItem() {
        return videoClickItem;
    }

    public void setVideoClickItem(VideoClickItem videoClickItem) {
        this.videoClickItem = videoClickItem;
    }

    public class MyVIewHolder extends RecyclerView.ViewHolder {

        VideoView vv;

        public MyVIewHolder(View itemView) {
            super(itemView);
            vv = (VideoView) itemView.findViewById(R.id.vv_item);
        }
    }
    public interface VideoClickItem{
        void click(int postion);
    }

    public void setData(List<String> data) {
        // Replaces the list and rebinds every row, which sets each video path again.
        this.data = data;
        notifyDataSetChanged();
    }
}
