/*
 * Dialog that pages through a list of promotions, with dot indicators and a close button. The list
 * is read from the "promotions" argument in onCreate. The inner adapter creates one
 * PromotionFragment per entry and hands it that promotion as its argument. On each page change the
 * selected child is found by tag, and a PagerHeightUpdater is posted to fit the pager to it.
 */
package app.ui2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.smile.android.R;
import com.smile.android.data.models.Promotion;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import app.listeners.PromotionsCloseListener;

import java.util.List;

public class PromotionsDialogFragment extends DialogFragment {
    public static final int DEFAULT_PAGE = 0;
    public List<Promotion> promotions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window background is set to a fully transparent ColorDrawable (color 0) before
        // inflation, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.fragment_promotions_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(new PromotionsCloseListener(this, 1));
        final ViewPager2 pager = (ViewPager2) view.findViewById(R.id.pager);
        pager.setAdapter(new PromotionPagerAdapter(this));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // FragmentStateAdapter tags its pages with "f" + item id
                Fragment page = PromotionsDialogFragment.this.getChildFragmentManager().findFragmentByTag("f" + position);
                // A page not yet added under that tag returns null, and no resize is done for it.
                if (page != null) {
                    View fragmentView = page.requireView();
                    // Posting waits until the page view has been laid out and has a width to
                    // measure against.
                    fragmentView.post(new PagerHeightUpdater(fragmentView, pager));
                }
            }
        });
        ((WormDotsIndicator) view.findViewById(R.id.indicator)).setViewPager2(pager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so the list is in place before the adapter asks for
        // a count. A missing key leaves it null, and getItemCount would then throw.
        this.promotions = requireArguments().getParcelableArrayList("promotions");
    }

    public class PromotionPagerAdapter extends FragmentStateAdapter {
        public PromotionPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // The position indexes straight into the list, and getItemCount reads the same list,
            // so positions stay in range while the list is unchanged.
            Promotion promotion = PromotionsDialogFragment.this.promotions.get(position);
            Bundle args = new Bundle();
            args.putParcelable("promotion", promotion);
            Fragment fragment = new PromotionFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return PromotionsDialogFragment.this.promotions.size();
        }
    }
}
