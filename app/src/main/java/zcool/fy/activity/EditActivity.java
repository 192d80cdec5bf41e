/*
 * Presents one text field for editing a profile value and returns the result to the caller. The
 * caller's integer extra "requestcode" picks the mode in initView: 1 sets a six-character limit, 2
 * a twenty-character limit, and 3 adds an address selector whose choice fills the field. The field
 * starts with the "string" extra, and a watcher keeps the remaining-count label current for modes
 * 1 and 2. Tapping the edit button runs returnResult, which puts the text in the "result" extra,
 * uses the mode number as the result code, and then finishes. The back button finishes without
 * setting a result.
 */
package zcool.fy.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yanzhenjie.sofia.Sofia;

import zcool.fy.R;
import zcool.fy.base.BaseActivity;
import zcool.fy.utils.KeyboardUtils;
import zcool.fy.utils.address.bean.City;
import zcool.fy.utils.address.bean.County;
import zcool.fy.utils.address.bean.Province;
import zcool.fy.utils.address.bean.Street;
import zcool.fy.utils.address.db.manager.AddressDictManager;
import zcool.fy.utils.address.widget.AddressSelector;
import zcool.fy.utils.address.widget.OnAddressSelectedListener;

public class EditActivity extends BaseActivity {
    /**
     * Mode read from the launching intent. A value of 0, or anything other than 1 to 3, matches no
     * case, so no title, limit or counter is set and returnResult sets no result.
     */
    private int resultCode = 0;
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.page_edit)
    TextView pageEdit;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Taken from the selector in mode 3 only; in other modes it stays null.
     */
    private AddressDictManager addressDictManager;
    /**
     * Codes from the last address selection. Each becomes "" when that level is passed as null,
     * and all stay null until a selection happens.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String streetCode;

    @Override
    protected int createView() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        Sofia.with(this)
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        resultCode = getIntent().getIntExtra("requestcode", 0);
        String text = getIntent().getStringExtra("string");
        switch (resultCode) {
            case 1:
                pageTitle.setText("修改昵称");
                // The filter is what enforces the limit while typing. The label starts at the full
                // count, and the watcher corrects it once the initial text is set.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                numText.setText("6/6");
                break;
            case 2:
                pageTitle.setText("编辑签名");
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                numText.setText("20/20");
                break;
            case 3:
                pageTitle.setText("修改所在地区");
                AddressSelector selector = new AddressSelector(this);
                addressDictManager = selector.getAddressDictManager();
                selector.setTextSize(14);
                selector.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                selector.setTextSelectedColor(android.R.color.holo_orange_light);
                selector.setTextUnSelectedColor(android.R.color.holo_blue_light);
                selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // Any level passed as null becomes "". The names are joined without
                        // separators into the field, and the cursor moves to the end.
                        provinceCode = province == null ? "" : province.code;
                        cityCode = city == null ? "" : city.code;
                        countyCode = county == null ? "" : county.code;
                        streetCode = street == null ? "" : street.code;
                        String s = ""
                                + (province == null ? "" : province.name)
                                + (city == null ? "" : city.name)
                                + (county == null ? "" : county.name)
                                + (street == null ? "" : street.name);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                });
                View view = selector.getView();
                content.addView(view);
                break;
        }

        KeyboardUtils.showSoftInputFromWindow(this, editText);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand one. For example, with width
                // 300, right padding 10 and an icon 24 wide, a release at x above 266 clears the
                // field. Returning false lets the EditText still handle the touch itself.
                Drawable drawable = editText.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (event.getX() > editText.getWidth()
                        - editText.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    editText.setText("");

                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sets the label from count, the number of characters just inserted.
                // afterTextChanged runs next and overwrites it using the full length, so that
                // value is what stays shown.
                switch (resultCode) {
                    case 1:
                        numText.setText(6 - count + "/6");
                        break;
                    case 2:
                        numText.setText(20 - count + "/20");
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining is the limit minus the current length, so a four-character nickname
                // shows "2/6". Mode 3 has no counter.
                switch (resultCode) {
                    case 1:
                        numText.setText(6 - s.length() + "/6");
                        break;
                    case 2:
                        numText.setText(20 - s.length() + "/20");
                        break;
                }
            }
        });
        // Runs after the switch, so the length filter already applies: initial text longer than
        // the limit is cut by the filter. The watcher is attached first, so the counter counts it.
        editText.setText(text);
    }


    @OnClick({R.id.page_edit, R.id.back_img})
    public void onClick(View v) {
        switch (v.getId()) {
            // returnResult can return early without setting a result, but finish still runs, so in
            // that case the caller gets no result from this tap.
            case R.id.page_edit:
                returnResult(resultCode);
                finish();
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    private void returnResult(int resultCode) {
        Intent intent = new Intent();
        String text = "" + editText.getText().toString();
        // Chooses the length check by the title text that initView set from the mode, so these
        // literals must match the ones there.
        switch (pageTitle.getText().toString()) {
            case "修改昵称":
                if (text.length() > 6) {
                    Toast.makeText(getApplicationContext(), "昵称必须小于六个字", Toast.LENGTH_SHORT).show();
                    return;
                } else break;
            case "编辑签名":
                if (text.length() > 20) {
                    Toast.makeText(getApplicationContext(), "签名必须少于于20个字", Toast.LENGTH_SHORT).show();
                    return;
                } else break;
            case "修改所在地区":
                break;
        }
        intent.putExtra("result", text);
        // The result code equals the mode, so the caller can tell which value came back. With any
        // other mode no result is set.
        switch (resultCode) {
            case 1:
                setResult(1, intent);
                break;
            case 2:
                setResult(2, intent);
                break;
            case 3:
                setResult(3, intent);
                break;
        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to KeyboardUtils.touchEvent, together with the focused view,
        // before normal dispatch. This means it also sees touches that child views would consume.
        KeyboardUtils.touchEvent(ev, this, getCurrentFocus());
        return super.dispatchTouchEvent(ev);
    }
}
