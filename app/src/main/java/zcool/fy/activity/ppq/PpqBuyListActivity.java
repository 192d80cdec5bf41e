/*
 * Offers two purchase options for one brand-zone content item, pay-per-view and monthly, and buys
 * the one the user taps. A tap first asks the server whether a second confirmation is needed. The
 * confirmation popup is shown on a request error, on a non-zero response code or when the reply
 * message is "1"; otherwise the purchase request is sent directly. A successful purchase shows a
 * toast and finishes the activity. The cpId and vfid extras go unchanged into the purchase URL,
 * while cpName only labels the options.
 */
package zcool.fy.activity.ppq;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yanzhenjie.sofia.Sofia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zcool.fy.R;
import zcool.fy.adapter.PpqBuyAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.model.PpqCheckBuyModel;
import zcool.fy.utils.AppUtil;
import zcool.fy.utils.HttpConstants;
import zcool.fy.utils.ThemeUtils;
import zcool.fy.utils.ToastUtil;

public class PpqBuyListActivity extends BaseActivity {



    @BindView(R.id.lv_ppq_buy)
    ListView lv;

    /**
     * Row data for PpqBuyAdapter; each map holds the keys name, price, purchaseTpye and desc, and
     * initBuyList fills the list once before the adapter is created.
     */
    private List<Map<String,String>> items = new ArrayList<>();

    private static final String TAG = "PpqBuyListActivity";


    @Override
    protected void initView() {
        ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this,R.color.white));

        String cpId = getIntent().getStringExtra("cpId");
        String vfid = getIntent().getStringExtra("vfid");
        // Strips CRLF pairs from the brand name before it labels the options; this call requires
        // the cpName extra to be present.
        String cpName = getIntent().getStringExtra("cpName").replaceAll("\r\n","");
        // Must run before setListAdapter so the adapter receives both rows.
        initBuyList(cpName);
        setListAdapter(cpId,vfid);

    }

    @Override
    protected int createView() {
        return R.layout.activity_ppq_buy;
    }


    @OnClick(R.id.user_drag_back)
    void dragBack(){
        finish();
    }

    /**
     * Builds two fixed rows: purchase type "1" priced per view and type "2" priced per month, each
     * label being the brand name plus a suffix.
     */
    private void initBuyList(String cpName){
        Map<String,String> map = new HashMap<>();
        map.put("name",cpName+"按次");
        map.put("price","2元/次");
        map.put("purchaseTpye","1");
        map.put("desc","订购后当天内可重复观看本条视频");
        items.add(map);

        Map<String,String> map1 = new HashMap<>();
        map1.put("name",cpName+"包月");
        map1.put("price","8元/月");
        map1.put("purchaseTpye","2");
        map1.put("desc","订购后当月内可收看本品牌区内全部视频");
        items.add(map1);
    }

    private void setListAdapter(String cpId,String vfid){
        // The tapped view's tag carries the purchase type; String.valueOf turns it into the text
        // sent to the server, e.g. "2" for the monthly row.
        lv.setAdapter(new PpqBuyAdapter(this,items,v->{
            String purchaseTpye = String.valueOf(v.getTag());
            OkHttpUtils.get().url(HttpConstants.PPQ_CONFIRM_URL).build().execute(
                    new StringCallback() {
                        // A failed check falls back to asking the user to confirm instead of
                        // buying directly.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("TAG","品牌区是否需要二次确认："+e.getLocalizedMessage());
                            cinfirm(cpId,purchaseTpye,vfid);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("TAG","品牌区是否需要二次确认："+response);
                            // The reply is parsed as PpqCheckBuyModel.Head, whose inner head holds
                            // rspCode and rspMsg.
                            PpqCheckBuyModel.Head head = new Gson().fromJson(response,PpqCheckBuyModel.Head.class);
                            // Only rspCode "0" with an rspMsg other than "1" skips the popup. For
                            // example, code "0" with message "0" buys at once, while code "0" with
                            // message "1", or any other code, shows the popup.
                            if(head.getHead().getRspCode().equals("0")){
                                if (head.getHead().getRspMsg().equals("1")){
                                    //需要二次确认
                                    cinfirm(cpId,purchaseTpye,vfid);
                                }else{
                                    //不需要二次确认
                                    buyProduct(cpId,purchaseTpye,vfid);

                                }
                            }else{
                                cinfirm(cpId,purchaseTpye,vfid);
                            }
                        }
                    }
            );


        }));
        // Sets a gap between option rows from AppUtil.dip2px(this, 10).
        lv.setDividerHeight(AppUtil.dip2px(this,10));
    }

    /**
     * Shows a full-screen, focusable popup centred over the ll_ppq_buy layout with a fully
     * transparent background drawable; confirm sends the purchase and postpone dismisses the
     * popup.
     */
    private void cinfirm(String cpId,String purchaseTpye,String vfid){
        View layout = getLayoutInflater().inflate(R.layout.buy_confirm_pop,null);
        final PopupWindow pop = new PopupWindow(layout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.showAtLocation((View) findViewById(R.id.ll_ppq_buy), Gravity.CENTER,0,0);
        Button btnConfirm = (Button) layout.findViewById(R.id.btn_bcp_confirm);
        Button btnPostpone = (Button) layout.findViewById(R.id.btn_bcp_postpone);
        btnConfirm.setOnClickListener(v->buyProduct(cpId,purchaseTpye,vfid));
        btnPostpone.setOnClickListener(v->{pop.dismiss();});
    }

    /**
     * Sends the purchase as a GET with operType=1, the current user's id, the purchase type and
     * the brand and content ids; for type "1", cpId "5" and vfid "9" the query ends in
     * purchaseType=1&cp_id_mz=5&vf_id=9. HttpConstants.CURRENT_USER must already hold a user with
     * a body.
     */
    private void buyProduct(String cpId,String purchaseTpye,String vfid){
        String url = HttpConstants.PPQ_BUY_URL+"?operType=1" +
                "&userId="+HttpConstants.CURRENT_USER.getBody().getUser().getId() +
                "&purchaseType="+purchaseTpye+
                "&cp_id_mz="+cpId +
                "&vf_id="+vfid;
        Log.e("TAG","订购品牌区商品URL："+url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            // Failures are only logged; the user sees no message and can tap again.
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG","订购品牌区商品失败："+e.getLocalizedMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG","订购品牌区商品成功："+response);
                PpqCheckBuyModel.Head head = new Gson().fromJson(response,PpqCheckBuyModel.Head.class);
                // Code "0" means success: a toast, then finish(). Any other code shows the
                // server's rspMsg as the toast text.
                if (head.getHead().getRspCode().equals("0")){
                    ToastUtil.getInstance().showToast("订购成功！");
                    finish();
                }else{
                    ToastUtil.getInstance().showToast(head.getHead().getRspMsg());
                }
            }
        });

    }


}
