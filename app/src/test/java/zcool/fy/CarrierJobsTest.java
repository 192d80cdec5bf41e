package zcool.fy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zcool.fy.activity.CsBuyActivity;
import zcool.fy.activity.CsDataActivity;
import zcool.fy.activity.cs.ActiveBesActivity;
import zcool.fy.activity.cs.ActiveCIBNActivity;
import zcool.fy.activity.cs.ActiveHSActivity;
import zcool.fy.activity.cs.ActiveLSActivity;
import zcool.fy.activity.cs.ActiveWoActivity;
import zcool.fy.activity.cs.ActiveYuKuActivity;
import zcool.fy.activity.MainActivity;
import zcool.fy.utils.HttpConstants;

/** Jobs 53-55: the carrier package screen, the partner activation pages and the package statistics. */
public class CarrierJobsTest extends FyTestBase {

    private static final String PHONE = "13000000001";


    /** Job 53: a paying user orders the package by SMS code, sees its dates, and cancels it; unpaid, the order is refused. */
    @Test
    public void orderAndCancelThePackage() {
        logIn(PHONE, "123456");
        CsBuyActivity cs = openPackageFromFeed();
        waitFor(() -> texts(cs.findViewById(R.id.v_list)).contains("优酷视频"));
        assertTrue(texts(cs.getWindow().getDecorView()).contains("当前登录手机号：" + PHONE));

        order(cs);
        // billing answers "not ordered": the retry dialog tells that opening failed
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(cs.getString(R.string.open_fail_tip)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry).performClick();

        server.setPaid(HttpConstants.CURRENT_USER.getBody().getUser().getId(), true);
        order(cs);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_cs_queding) != null);
        TextView dates = cs.findViewById(R.id.duration_cs);
        waitFor(() -> dates.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d至\\d{4}-\\d\\d-\\d\\d截止"));

        cs.findViewById(R.id.tuiding_text).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("退订"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "退订成功".equals(lastToast()));
    }

    /** Job 54: each partner row's 激活 opens its activation page, whose button opens the partner's download page. */
    @Test
    public void partnerActivationPages() {
        logIn(PHONE, "123456");
        CsBuyActivity cs = openPackageFromFeed();
        RecyclerView list = cs.findViewById(R.id.v_list);
        // the screen fills its list once from the saved user and again after the user's refresh
        drainRequests();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        List<Class<? extends Activity>> pages = Arrays.asList(ActiveYuKuActivity.class, ActiveBesActivity.class,
                ActiveCIBNActivity.class, ActiveLSActivity.class, ActiveWoActivity.class, ActiveHSActivity.class);
        for (int i = 0; i < pages.size(); i++) {
            row(list, i).findViewById(R.id.btn_jihuo).performClick();
            Activity page = startedActivity(pages.get(i));
            page.findViewById(R.id.download_img).performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertTrue(pages.get(i) + ": " + download.getData(), download.getData().getScheme().matches("https?"));
        }
        // a product icon opens the product's own address, or tells there is none
        row(list, 0).findViewById(R.id.icon_img).performClick();
        String address = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(address, address.endsWith("/app/html/partner/1.html"));
        row(list, 2).findViewById(R.id.icon_img).performClick();
        assertEquals("暂不提供下载地址", lastToast());
    }

    /** Job 55: an operator (isVip 2) opens 用户数据 and reads the day, week and month counts of the package. */
    @Test
    public void packageStatistics() {
        String operator = "13000000003";
        logIn(operator, "123456");
        server.setPaid(HttpConstants.CURRENT_USER.getBody().getUser().getId(), true);
        CsBuyActivity cs = openPackageFromFeed();
        TextView right = cs.findViewById(R.id.page_right);
        assertEquals("用户数据", right.getText().toString());
        order(cs, operator);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_cs_queding) != null);

        right.performClick();
        CsDataActivity data = startedActivity(CsDataActivity.class);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        TextView day = data.findViewById(R.id.day_late);
        assertEquals(today, day.getText().toString());
        TextView added = data.findViewById(R.id.new_num);
        TextView total = data.findViewById(R.id.total_num);
        waitFor(() -> added.getText().length() > 0);
        assertTrue(Integer.parseInt(added.getText().toString()) >= 1);
        assertTrue(Integer.parseInt(total.getText().toString()) >= 1);

        // the day before had no order yet
        day.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "0".equals(added.getText().toString()) && "0".equals(total.getText().toString()));

        ViewPager pager = data.findViewById(R.id.cs_data_pager);
        pager.setCurrentItem(2);
        TextView month = waitFor(() -> data.findViewById(R.id.month_late));
        assertTrue(month.getText().toString(), month.getText().toString().endsWith(" 至 " + today));
    }

    /** The checks of the package form: phone and code before any request, then the code the server rejects. */
    @Test
    public void packageFormChecks() {
        logIn(PHONE, "123456");
        CsBuyActivity cs = openPackageFromFeed();
        cs.findViewById(R.id.cs_open_btn).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        EditText phone = form.findViewById(R.id.cs_phone);
        EditText code = form.findViewById(R.id.cs_yzm);
        View getCode = form.findViewById(R.id.cs_yzn_btn);
        View submit = form.findViewById(R.id.cs_dingou_btn);

        getCode.performClick();
        assertEquals("手机号不能为空", lastToast());
        phone.setText("1300000");
        getCode.performClick();
        waitFor(() -> "请输入正确的手机号码".equals(lastToast()));

        String[][] cases = {{"", "", "请输入手机号"}, {"1300000", "", "手机号错误"}, {"13800000000", "", "请使用联通手机号码"},
                {PHONE, "", "验证码不能为空"}, {PHONE, "12345", "验证码输入错误"}};
        for (String[] c : cases) {
            phone.setText(c[0]);
            code.setText(c[1]);
            submit.performClick();
            assertEquals(c[2], lastToast());
        }
        code.setText("000000");
        submit.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != form && texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).contains(cs.getString(R.string.open_fail_tip)));
    }

    /** Opens the dialog, asks for a code for the phone, types the code the SMS brought and confirms. */
    private static void order(CsBuyActivity cs) {
        order(cs, PHONE);
    }

    private static void order(CsBuyActivity cs, String phone) {
        cs.findViewById(R.id.cs_open_btn).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.cs_phone)).setText(phone);
        form.findViewById(R.id.cs_yzn_btn).performClick();
        waitFor(() -> server.smsCode(phone) != null && !form.findViewById(R.id.cs_yzn_btn).isEnabled());
        ((EditText) form.findViewById(R.id.cs_yzm)).setText(server.smsCode(phone));
        form.findViewById(R.id.cs_dingou_btn).performClick();
        Dialog confirm = waitFor(() -> ShadowDialog.getLatestDialog() != form ? ShadowDialog.getLatestDialog() : null);
        confirm.findViewById(R.id.btn_confirm).performClick();
    }

    /** The single-banner module of the home feed opens the carrier package screen. */
    private static CsBuyActivity openPackageFromFeed() {
        MainActivity main = launchApp();
        View banner = waitFor(() -> findInList(main.findViewById(R.id.vp_home), R.id.banner_single));
        banner.performClick();
        return startedActivity(CsBuyActivity.class);
    }

    /** The row of a list's item at a position (after an XRecyclerView's header row), scrolled into view. */
    static View row(RecyclerView list, int position) {
        int at = list instanceof XRecyclerView ? position + 1 : position;
        list.scrollToPosition(at);
        return waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
            return holder == null ? null : holder.itemView;
        });
    }

    /** Scrolls every list under root row by row until a view with the id shows; null when none does. */
    static View findInList(View root, int id) {
        View found = root.findViewById(id);
        if (found != null && found.isShown()) {
            return found;
        }
        for (RecyclerView list : lists(root)) {
            if (list.getAdapter() == null || !list.isShown()) {
                continue;
            }
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                found = list.findViewById(id);
                if (found != null && found.isShown()) {
                    return found;
                }
            }
        }
        return null;
    }

    private static java.util.List<RecyclerView> lists(View root) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        if (root instanceof RecyclerView) {
            out.add((RecyclerView) root);
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(lists(g.getChildAt(i)));
            }
        }
        return out;
    }
}
