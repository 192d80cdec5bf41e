/*
 * Shows a swipeable list of download tasks, one row per task, with a thumbnail, file name,
 * progress bar, percent text and a selectable checkbox. Binding a row moves a progress listener
 * onto its task, and a static map shared by all adapters tracks the listener each task holds.
 * Selection is kept as row positions in ids, with a count and an all flag, and each change is
 * posted on EventBus as an EventRecordCount. setSeleteState shows or hides the checkboxes, and
 * setSeleteAll switches all mode; both rebind every row.
 */
package zcool.fy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import git.dzc.downloadmanagerlib.download.DownloadManager;
import git.dzc.downloadmanagerlib.download.DownloadTask;
import git.dzc.downloadmanagerlib.download.DownloadTaskListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import zcool.fy.R;
import zcool.fy.activity.PlayActivity;
import zcool.fy.bean.EventRecordCount;
import zcool.fy.utils.HttpConstants;
import zcool.fy.widget.RoundImageView;

public class DownloadAdapter extends SwipeMenuAdapter<DownloadAdapter.DownloadViewHolder> {
    private static final String TAG = "DownloadAdapter";
    /**
     * When true, each row shows its checkbox and binding posts the current count.
     */
    private boolean seletestate=false;

    private DownloadManager downloadManager;
    List<DownloadTask> mtaskList;

    private Context context;

    /**
     * Starts in all mode, so the first bind marks every row as selected.
     */
    private boolean all=true;


    public DownloadAdapter(Context context) {
        this.mtaskList = new ArrayList<>();
        this.context = context;
        downloadManager = DownloadManager.getInstance(context);
    }

    /**
     * With isClear false the new tasks are appended after the old ones; a null list adds nothing.
     * No refresh is requested here, so the caller must notify the adapter.
     */
    public void setData(List<DownloadTask> downloadTaskList, boolean isClear) {
        if (isClear) {
            mtaskList.clear();
        }
        if (downloadTaskList != null) {
            mtaskList.addAll(downloadTaskList);
        }
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.chache_item, parent, false);
    }

    @Override
    public DownloadViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DownloadViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        DownloadTask downloadTask = mtaskList.get(position);
        if (seletestate){
            holder.chacheEditState.setVisibility(View.VISIBLE);
            holder.chacheEditState.setTag(position);

        }
        else {
            holder.chacheEditState.setVisibility(View.GONE);
        }
        String str = null;
        // The image key is the part of the task ID after the first "_csimg_" marker, for example
        // "a_csimg_b.jpg" gives "b.jpg". Anything after a second marker is dropped, and an ID
        // without the marker is used whole.
        if (downloadTask.getId().split("_csimg_").length>1){
            str=downloadTask.getId().split("_csimg_")[1];
        }else {
            str=downloadTask.getId();
        }

        Picasso.with(context)
                .load(HttpConstants.getRealImgUrl(str))
                .placeholder(R.mipmap.h_load)
                .into(holder.chacheImg);
        holder.chacheImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // status 5: download finished
                if (downloadTask.getDownloadStatus()==5){

                    // The save directory and file name are joined with no separator between them.
                    Intent intent = new Intent(context, PlayActivity.class);
                    intent.putExtra("fileUrl", downloadTask.getSaveDirPath() + downloadTask.getFileName());
                    context.startActivity(intent);
                }
            }
        });
        holder.chacheTitle.setText(downloadTask.getFileName());
        // The bar takes the percent cut to an int. Exactly 100 shows the finished text instead of
        // a number.
        holder.cacheProgress.setProgress((int) downloadTask.getPercent());
        if (downloadTask.getPercent() == 100) {
            holder.chacheProgressNum.setText("已完成");
        } else {
            holder.chacheProgressNum.setText(downloadTask.getPercent() + "%");
        }

        // The size field shows the time of binding, not a size; 14:05 appears as "   14:05    ".
        SimpleDateFormat formatter = new SimpleDateFormat("   HH:mm    ");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str1 = formatter.format(curDate);
        holder.chacheSize.setText(str1);
        // This moves the holder's listener onto this task, first detaching it from the task the
        // holder showed before.
        for (Map.Entry<DownloadTask, DownloadTaskListener> entry : listenerMap.entrySet()) {
            // Entries are matched on the listener object itself, so only the one registered by
            // this holder is removed.
            if (holder.listener != null && entry.getValue() == holder.listener) {
                entry.getKey().removeDownloadListener(holder.listener);
            }
        }
        // addListener builds a new listener for this task, drawing on this holder's views, and
        // stores it in listenerMap. Reading it back lets the next rebind of this holder find it
        // and detach it.
        addListener(downloadTask, holder.chacheProgressNum, holder.listener,holder.cacheProgress);
        holder.listener = listenerMap.get(downloadTask);
        // In all mode each bound position is kept in ids once. Outside all mode a row shows
        // whether its position is in ids.
        holder.chacheEditState.setOnCheckedChangeListener(null);
        // The checkbox listener is cleared first so that setChecked below does not run the old
        // listener and change count or ids.
        if (all){
            holder.chacheEditState.setChecked(true);
            // Positions are kept as decimal strings, so row 3 is stored as "3", and the check
            // keeps the list free of repeats in all mode.
            if (!ids.contains(position+"")) {
                ids.add(position+"");
            }
            // In all mode the count is the full list size, for example 5 with five tasks,
            // whichever rows have been bound.
            count =mtaskList.size();
        }else {
            holder.chacheEditState.setChecked(ids.contains(position+""));
        }
        // The rebound checkbox does not report its state, so the count is posted while selecting.
        if (seletestate) {
            EventBus.getDefault().post(new EventRecordCount(count, all));
        }
        holder.chacheEditState.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // In all mode a check adds to the count only when it is 0; outside all mode
                    // every check adds one. So with five tasks in all mode the count stays 5.
                    if ((all&&count==0)||!all){
                        count++;
                        ids.add(position+"");
                        Log.e(TAG, "onCheckedChanged: "+count );
                    }
                    // Reaching the list size turns all mode back on, for example checking the
                    // fifth of five rows.
                    if (count==mtaskList.size()){
                        all=true;
                    }
                    EventBus.getDefault().post(new EventRecordCount(count,all));
                }else {
                    // An uncheck lowers a positive count, drops one copy of the position string
                    // and leaves all mode. At 0 the count stays 0 and the all flag is unchanged.
                    if (count>0){
                        count--;
                        ids.remove(position+"");
                        all=false;
                    }
                    else {
                        count = 0;
                    }
                    EventBus.getDefault().post(new EventRecordCount(count,all));
                }
            }
        });
    }
    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        DownloadTaskListener listener;
        @BindView(R.id.chache_edit_state)
        CheckBox chacheEditState;
        @BindView(R.id.chache_img)
        RoundImageView chacheImg;
        @BindView(R.id.chache_title)
        TextView chacheTitle;
        @BindView(R.id.cache_progress)
        ProgressBar cacheProgress;
        @BindView(R.id.chache_progress_num)
        TextView chacheProgressNum;
        @BindView(R.id.chache_size)
        TextView chacheSize;

        DownloadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }
    /**
     * Number of selected rows, as sent in each EventRecordCount.
     */
    private int count=0;
    /**
     * Selected positions as strings; getIds returns this list itself, not a copy.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Static, so it outlives one adapter and is shared by all of them; each task maps to the one
     * listener last added by addListener.
     */
    static Map<DownloadTask, DownloadTaskListener> listenerMap = new HashMap<>();

    /**
     * Detaches the holder's previous listener from this task and attaches a new one that updates
     * the given views. It also detaches whatever listener the map held for this task and then
     * records the new one.
     */
    private static void addListener(DownloadTask downloadTask, final TextView tv, final DownloadTaskListener listener, final ProgressBar cacheProgress) {
        downloadTask.removeDownloadListener(listener);


        // Only progress and completion touch the views; the other callbacks just log.
        DownloadTaskListener listener2 = new DownloadTaskListener() {
            @Override
            public void onPrepare(DownloadTask downloadTask) {
                Log.d(TAG, "onPrepare");

            }

            @Override
            public void onStart(DownloadTask downloadTask) {
                Log.d(TAG, "onStart");
            }

            @Override
            public void onDownloading(final DownloadTask downloadTask) {

                Log.d(TAG, "onDownloading");
                // post runs the update on the thread that owns the view, whichever thread called
                // back.
                tv.post(new Runnable() {
                    @Override
                    public void run() {

                        tv.setText(downloadTask.getPercent() + "%");
                        cacheProgress.setProgress((int) downloadTask.getPercent());
                    }
                });

            }

            @Override
            public void onPause(DownloadTask downloadTask) {
                Log.d(TAG, "onPause");
            }

            @Override
            public void onCancel(DownloadTask downloadTask) {
                Log.d(TAG, "onCancel");
            }

            @Override
            public void onCompleted(final DownloadTask downloadTask) {
                Log.d(TAG, "onCompleted");
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        // On completion only the text is refreshed; the bar keeps its last value.
                        tv.setText(downloadTask.getPercent() + "%");
                    }
                });

            }

            @Override
            public void onError(DownloadTask downloadTask, int errorCode) {
                Log.d(TAG, "onError");
            }
        };

        downloadTask.addDownloadListener(listener2);
        // The listener this task held before is detached, then replaced in the map.
        downloadTask.removeDownloadListener(listenerMap.remove(downloadTask));
        listenerMap.put(downloadTask, listener2);
    }

    @Override
    public int getItemCount() {
        return mtaskList.size();
    }
    /**
     * Rebinds every row so each one shows or hides its checkbox.
     */
    public void setSeleteState(boolean state){
        this.seletestate=state;
        notifyDataSetChanged();

    }
    /**
     * Sets all mode and rebinds every row. Leaving all mode empties ids and count first.
     */
    public void setSeleteAll(boolean a){
        this.all=a;
        if (!a){
            ids.clear();
            count =0;
        }
        notifyDataSetChanged();
    }

    public List<String> getIds() {
        return ids;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Listeners are detached from their tasks here, and the static map is emptied.
        Set<DownloadTask> downloadTaskCollection = listenerMap.keySet();
        // keySet of a HashMap is never null, so the loop always runs over every mapped task.
        if (downloadTaskCollection != null) {
            Iterator<DownloadTask> iterator = downloadTaskCollection.iterator();

            while (iterator.hasNext()) {
                DownloadTask downloadTask = iterator.next();
                downloadTask.removeDownloadListener(listenerMap.get(downloadTask));
            }
        }
        listenerMap.clear();

    }

    /**
     * Sizes use decimal units, for example 2,500,000 gives "2.5 MB", 1,500 gives "1.5 Kb" and 999
     * gives "999".
     */
    private String getBytesDownloaded(long progress) {
        //Greater than 1 MB
        if (progress >= 1000000L)
            return String.format(Locale.ENGLISH, "%.1f", (progress / 1E06F)) + " MB";
            //Greater than 1 KB
        else if (progress >= 1000) {
           return String.format(Locale.ENGLISH, "%.1f", (progress / (float) 1000)) + " Kb";
        } else
            return progress + "";
    }



}
