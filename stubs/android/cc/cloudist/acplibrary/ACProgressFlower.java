// Stand-in for the ACProgressLite library (not served by a reachable registry): a dialog with a
// spinning progress indicator and a text, built by the Builder chain the app uses.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setPadding(40, 40, 40, 40);
        layout.setBackgroundDrawable(new ColorDrawable(builder.fadeColor));
        // This stub shows a stock ProgressBar, unlike ACProgressLite, which draws its own rotating
        // petal flower.
        layout.addView(new ProgressBar(builder.context));
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        text.setTextColor(builder.themeColor);
        text.setPadding(20, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }

    public static class Builder {
        private final Context context;
        private int themeColor, fadeColor;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The direction is ignored in this stub; in ACProgressLite it sets which way the flower
         * spins.
         */
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder fadeColor(int color) {
            fadeColor = color;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
