// Stands in for the NetEase NIM UI kit's one-to-one chat screen (the UI kit is not published): the
// session with one account, a text box and a send button. No NIM server stands behind it, so the
// texts sent stay listed on this screen.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class P2PSessionActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    private LinearLayout messages;
    private EditText input;

    /** Opens the chat with the account. */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, P2PSessionActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_ACCOUNT));
        root.addView(title);
        messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        input = new EditText(this);
        root.addView(input);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input.getText().length() > 0) {
                    TextView message = new TextView(P2PSessionActivity.this);
                    message.setText(input.getText().toString());
                    messages.addView(message);
                    input.setText("");
                }
            }
        });
        root.addView(send);
        setContentView(root);
    }
}
