package zcool.fy.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * The template every screen follows: createView() gives the layout, and initView() runs once
 * ButterKnife has bound the views of that layout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife finds none of its views.
        setContentView(createView());
        ButterKnife.bind(this);
        // Runs last, so subclasses can use the bound views here.
        initView();
    }

    /** The layout resource of the screen. */
    protected abstract int createView();

    /** Sets the screen up; the views are bound when it runs. */
    protected abstract void initView();
}
