/*
 * Shows the capacity of the device's internal storage and of any removable SD card, each as a text
 * line of total and available size plus a progress bar filled with the used portion. initView asks
 * ExternalStorage for the known storage locations. The "sdCard" entry decides whether the internal
 * readout is shown, and that readout is measured on the data directory. The "externalSdCard" entry
 * is measured on its own path. The formatted size strings feed both the labels and, through
 * parseIntegerPart, the bar values.
 */
package zcool.fy.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.content.ContextCompat;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.sofia.Sofia;

import java.io.File;
import java.util.Map;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.utils.ExternalStorage;

public class CacheLocationActivity extends BaseActivity {
    private static final String TAG = "CacheLocationActivity";
    @BindView(R.id.rg_cache_location)
    RadioGroup rg;
    @BindView(R.id.rb_sd)
    RadioButton msd;
    @BindView(R.id.rb_phone)
    RadioButton mphone;
    @BindView(R.id.pb_cache_contain)
    ProgressBar mContain;
    @BindView(R.id.pb_cache_sd)
    ProgressBar mSDContain;
    @BindView(R.id.tv_cache_phone)
    TextView phone;
    @BindView(R.id.tv_cache_sd)
    TextView sb;

    @Override
    protected void initView() {
        Sofia.with(this).statusBarDarkFont().statusBarBackground(ContextCompat.getColor(this, R.color.white));
        Log.e(TAG, "initView: " + Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
        /*获取外部存储和内部存储的存储容量*/
        Map<String, File> map = ExternalStorage.getAllStorageLocations();
        File internalStorage = map.get("sdCard");
        File externalStorage = map.get("externalSdCard");
        if (internalStorage != null) {
            String internalSizeMemory = getInternalMemorySize(this);
            String availableInternalMemorySize = getAvailableInternalMemorySize(this);
            // The bar values drop the decimals and the unit of the formatted strings: total "25.60
            // GB" and free "10.20 GB" give max 25 and progress 25 - 10 = 15.
            int i = parseIntegerPart(internalSizeMemory);
            int j = parseIntegerPart(availableInternalMemorySize);
            mContain.setMax(i);
            mContain.setProgress(i - j);
            phone.setText("总容量为："+internalSizeMemory+" / "+"可用容量："+availableInternalMemorySize);
            // The listener is attached only when an internal storage entry is found.
            rg.setOnCheckedChangeListener(new CacheLocationCheckedListener());
        } else {
            phone.setText("内置sd卡拒绝访问");
        }
        if (externalStorage != null) {
            // StatFs reports sizes in blocks, so each byte count is the block size times a block
            // count.
            StatFs stat = new StatFs(externalStorage.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            String totalMemorySize = Formatter.formatFileSize(this, blockSize * totalBlocks);
            String availableMemorySize = Formatter.formatFileSize(this, availableBlocks * blockSize);
            sb.setText("总容量为："+totalMemorySize+" / "+"可用容量："+availableMemorySize);
            // Same integer-part parsing as above; the leading digits are read up to the first
            // non-digit character.
            int i = parseIntegerPart(totalMemorySize);
            int j = parseIntegerPart(availableMemorySize);
            mSDContain.setMax(i);
            mSDContain.setProgress(i - j);
        }else {
            sb.setText("未获取到SD卡");
            msd.setEnabled(false);
        }
    }

    @Override
    public int createView() {
        return R.layout.activity_cache_location;
    }

    public static Intent createIntent(Context mContext) {
        Intent intent = new Intent(mContext, CacheLocationActivity.class);
        return intent;
    }

    private class CacheLocationCheckedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

        }
    }

    /**
     * 内置sd卡总容量
     *
     * @param context
     * @return sd卡总容量
     */
    public String getInternalMemorySize(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 0L;
        long totalBlocks = 0L;
        // The long getters exist only from API 18; on older devices both values stay 0 and the
        // result is the formatted size of zero bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        }
        long totalSize = blockSize * totalBlocks;
        return Formatter.formatFileSize(context, totalSize);
    }

    /**
     * 内置sd卡可用容量
     *
     * @param context
     * @return sd卡可用容量
     */
    public String getAvailableInternalMemorySize(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 0L;
        long availableBlocks = 0L;
        // Same API 18 gate as getInternalMemorySize, so older devices report zero bytes available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBlocks = stat.getAvailableBlocksLong();
            blockSize = stat.getBlockSizeLong();
        }
        return Formatter.formatFileSize(context, availableBlocks * blockSize);
    }


    /**
     * Reads the leading run of digits as an int and stops at the first non-digit: "128 GB" gives
     * 128, "1.5 GB" gives 1, and a string that starts with a non-digit gives 0.
     */
    private static int parseIntegerPart(String size) {
        int end = 0;
        while (end < size.length() && Character.isDigit(size.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(size.substring(0, end));
    }

    @OnClick(R.id.cache_location_back)
    void cacheLocationBack() {
        // Closes the screen; the binding class routes clicks on the back view here.
        finish();
    }
}
