/*
 * Shows one promotion page. onCreate takes a Promotion parcelable from the arguments, onCreateView
 * inflates the promotion layout, and onViewCreated fills the title, description and image from
 * that object. The arguments must be set before onCreate runs, because requireArguments throws
 * when there are none.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smile.android.R;
import com.smile.android.data.models.Promotion;

public class PromotionFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;
    public Promotion promotion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "promotion" key leaves the field null, and the later dereferences in
        // onViewCreated then fail.
        this.promotion = (Promotion) requireArguments().getParcelable("promotion");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promotion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView description = (TextView) view.findViewById(R.id.description);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.image);
        title.setText(this.promotion.title);
        description.setText(this.promotion.description);
        imageView.setImageURI(this.promotion.image);
    }
}
