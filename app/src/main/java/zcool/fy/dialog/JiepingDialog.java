/*
 * DialogFragment that previews a captured bitmap on a transparent background and, when the share
 * text is clicked, passes the same bitmap to the ShareImg callback. Instances come from the
 * Instance factory, which sets bmp and mShareImg before the fragment is shown. onCreate closes the
 * dialog when the callback is missing.
 */
package zcool.fy.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import zcool.fy.R;
import zcool.fy.listener.ShareImg;

public class JiepingDialog extends DialogFragment {

    private IWXAPI api;
    private ImageView imageView;
    private TextView clickShare;
    private Context ctx;
    private ImageView friends;
    private ImageView circleoffriends;
    private Bitmap bmp;
    private ShareImg mShareImg;

    /**
     * Fields are set directly rather than through arguments, so after the system recreates the
     * fragment bmp and mShareImg are null, and the dialog closes.
     */
    public static JiepingDialog Instance(Bitmap bmp, ShareImg shareImg) {
        JiepingDialog jd = new JiepingDialog();
        jd.bmp = bmp;
        jd.mShareImg = shareImg;
        return jd;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mShareImg == null) {
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws once state has been saved.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jieping, container, false);
        // Transparent window background, so only the inflated layout's own drawing is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ctx = getDialog().getContext();
        api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID");
        // Registers the app id with the WeChat SDK before any share call goes through api.
        api.registerApp("YOUR_WECHAT_APP_ID");
        imageView = (ImageView) view.findViewById(R.id.image_jieping);
        imageView.setImageBitmap(bmp);
        clickShare = (TextView) view.findViewById(R.id.click_share);
        clickShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareImg.sharePicture(bmp);
            }
        });
        return view;
    }

    private String buildTransaction(final String type) {
        // Appends the current millisecond time to type, or uses the time alone when type is null:
        // type "img" at 1500000000000 gives "img1500000000000".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
