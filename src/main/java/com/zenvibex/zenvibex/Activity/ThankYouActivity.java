/*
 * Confirmation screen shown after an order: it prints the order number kept in the shared
 * AppController and offers a home button that returns to the dashboard in a fresh task.
 */
package com.zenvibex.zenvibex.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;

public class ThankYouActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout ll_home;
    TextView order_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        ll_home = findViewById(R.id.ll_home);
        order_no = findViewById(R.id.order_no);
        // The number is read from AppController, so it has to be set before this screen starts; a
        // null value would print as "null".
        order_no.setText("Order number: " + AppController.getInstance().order_no);
        ll_home.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                Intent intent = new Intent(ThankYouActivity.this, DashBoardActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back
                // from the dashboard does not return to checkout or to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the home button, system back returns to whatever screen lies beneath this one in
        // the stack.
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
