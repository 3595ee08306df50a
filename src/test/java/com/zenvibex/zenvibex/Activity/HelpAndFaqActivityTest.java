/*
 * Checks the FAQ screen: the list must hold one row per question from the server's helpAndFaq
 * reply, and tapping a row's header toggles its answer between hidden and shown. It also checks
 * that each row keeps its own open state and that rebinding a holder resets it.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.HelpandFaq.Faq;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class HelpAndFaqActivityTest extends ShopTest {

    @Test
    public void listsServerQuestionsAndTapOpensAndClosesAnswer() {
        String uid = signIn("Arun Das", "9876500041");
        List<Faq> faqs = call(api.helpAndFaq("t", uid)).getFaqList();

        HelpAndFaqActivity activity = Robolectric.buildActivity(HelpAndFaqActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rec_faq);
        idleUntil(() -> rv.getAdapter() != null);
        // Lays the list out at 1080×1920 so holders exist for positions 0 and 1 before
        // findViewHolderForAdapterPosition is used.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        assertEquals(faqs.size(), rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        TextView answer = row.findViewById(R.id.shipping);
        assertEquals(faqs.get(1).getFaqQuestion(), ((TextView) row.findViewById(R.id.faq)).getText().toString());
        // Answers start hidden; the first tap shows the matching answer text and a second tap
        // hides it again.
        assertEquals(View.GONE, answer.getVisibility());
        row.findViewById(R.id.ll_shipping).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(faqs.get(1).getFaqAnswer(), answer.getText().toString());
        row.findViewById(R.id.ll_shipping).performClick();
        assertEquals(View.GONE, answer.getVisibility());

        // Each row opens on its own tap, whatever another row did.
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.ll_shipping).performClick();
        row.findViewById(R.id.ll_shipping).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        // An open row's holder bound to another question comes back closed.
        rv.getAdapter().bindViewHolder(first, 1);
        // first was opened by the tap at position 0 above, so GONE here means binding resets the
        // answer's visibility.
        assertEquals(View.GONE, first.itemView.findViewById(R.id.shipping).getVisibility());
    }
}
