/*
 * Lets the user pick one of six color themes shown in a three-column grid and apply it. Taps on a
 * swatch do nothing until the edit label is pressed. After that, each tap marks the swatch,
 * records its style and restyles the toolbar and status bar at once. Pressing the label again, now
 * reading confirm, passes the recorded style to ThemeHelper.setTheme.
 */
package zcool.fy.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zcool.fy.R;
import zcool.fy.adapter.ThemeAdapter;
import zcool.fy.base.BaseActivity;
import zcool.fy.bean.ThemeBean;
import zcool.fy.utils.ThemeHelper;
import zcool.fy.utils.ThemeUtils;

/**
 * 自定义主题
 */
public class ThemeActivity extends BaseActivity {

  @BindView(R.id.theme_rv)
  RecyclerView theme;
  @BindView(R.id.tv_edit_theme)
  TextView editThemeTv;
  private ThemeAdapter adapter;
  private List<ThemeBean> value;

  /**
   * Starts at 0; if confirm is pressed before any swatch tap, 0 is what ThemeHelper.setTheme
   * receives.
   */
  private int themeChange;

  /**
   * edit gates swatch taps, while isEdit picks which branch the label press takes, with true
   * meaning the next press starts editing.
   */
  private boolean edit = false;
  private boolean isEdit = true;

  @Override
  protected void initView() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ThemeUtils.initStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));
    // Must fill value before the adapter is built from it two lines below.
    setThemeData();
    // Three columns lay the six entries out as two rows of three.
    theme.setLayoutManager(new GridLayoutManager(this, 3));
    adapter = new ThemeAdapter(this, value);
    theme.setAdapter(adapter);
    adapter.setThemeClick(new ThemeAdapter.ThemeClick() {
      @Override
      public void themeChange(int position) {
        if (edit) {
          adapter.setCurrentPosition(position);
          // The entry's theme value reaches setTheme in setColor, so it has to be a style resource
          // id.
          themeChange = value.get(position).getTheme();
          ThemeActivity.this.setColor(themeChange);
        }

      }
    });

  }

  private void setThemeData() {
    value = new ArrayList<>();
    value.add(new ThemeBean("高级灰", getResources().getColor(R.color.theme1), R.style.Theme1));
    value.add(new ThemeBean("主题色", getResources().getColor(R.color.theme2), R.style.Theme2));
    value.add(new ThemeBean("诱惑橙", getResources().getColor(R.color.theme3), R.style.Theme3));
    value.add(new ThemeBean("嘻哈蓝", getResources().getColor(R.color.theme4), R.style.Theme4));
    value.add(new ThemeBean("梦幻紫", getResources().getColor(R.color.theme5), R.style.Theme5));
    value.add(new ThemeBean("青草绿", getResources().getColor(R.color.theme6), R.style.Theme6));
  }

  @Override
  public int createView() {
    return R.layout.activity_theme;
  }

  /**
   * 创建跳转到主题页面的Intent
   */
  public static Intent createIntent(Activity mActivity) {
    return new Intent(mActivity, ThemeActivity.class);
  }

  /**
   * 选择主题
   */
  private void setColor(int id) {
    // Runs before the ThemeUtils calls so their primary-color lookups come after the switch to the
    // chosen style.
    setTheme(id);
    ThemeUtils.setToolbarColor(this,ThemeUtils.getPrimaryColor(this));
    ThemeUtils.setWindowStatusBarColor(this, ThemeUtils.getPrimaryDarkColor(this));

  }

  @OnClick(R.id.theme_back)
  void themeback() {
    finish();
  }

  @OnClick(R.id.tv_edit_theme)
  void edit() {
    if (isEdit) {
      // This sets edit rather than flipping it. After a confirm it stays true, so every press
      // here keeps picking on while the label switches to confirm.
      edit = true;
      adapter.setEdit(edit);
      editThemeTv.setText("确认");
      isEdit = false;
    } else {
      // Hands on whatever style the last swatch tap recorded.
      ThemeHelper.setTheme(this, themeChange);
      editThemeTv.setText("编辑");
      isEdit = true;
    }

  }
}
