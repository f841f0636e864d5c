/*
 * Stand-in for the about-list library's fragment (material-about-library, not served): a scrolling
 * column of cards built from the list that the subclass's createAboutList returns.
 */
package about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;

import about.items.AboutItem;
import about.model.AboutCard;
import about.model.AboutList;

public abstract class AboutListFragment extends Fragment {
    public abstract AboutList createAboutList(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        float density = context.getResources().getDisplayMetrics().density;
        int margin = (int) (8 * density);
        ScrollView scroll = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(margin, margin, margin, margin);
        scroll.addView(column);
        for (AboutCard card : createAboutList(context).cards) {
            MaterialCardView cardView = new MaterialCardView(context);
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            if (card.title != 0) {
                TextView title = new TextView(context);
                title.setText(card.title);
                title.setTextSize(14);
                title.setPadding(margin * 2, margin * 2, margin * 2, 0);
                rows.addView(title);
            }
            for (AboutItem item : card.items) {
                rows.addView(item.createView(context));
            }
            cardView.addView(rows);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin, 0, margin);
            column.addView(cardView, params);
        }
        return scroll;
    }
}
