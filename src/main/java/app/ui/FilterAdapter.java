/*
 * Lists every FilterType as a row whose thumbnail is the source bitmap rendered through that
 * filter. One GpuImage, given the bitmap once in the constructor, is shared by all rows. Each bind
 * swaps in a new filter, enqueues its attachment on the renderer and reads back the filtered
 * bitmap before any other row can change the filter. Row titles come from the enum name, and
 * clicks go through ActionClickListener2 with the row's filter.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.android.R;

import imaging.FilterAttachment;
import imaging.GpuImage;
import filters.BrightnessFilter;
import filters.ExposureFilter;
import filters.GammaFilter;
import filters.GrayscaleFilter;
import filters.HazeFilter;
import filters.InvertFilter;
import filters.MonochromeFilter;
import filters.PassthroughFilter;
import filters.PixelateFilter;
import filters.PosterizeFilter;
import filters.SepiaFilter;
import filters.SharpenFilter;
import filters.SolarizeFilter;
import filters.VignetteFilter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.listeners.ActionClickListener2;

public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Fixed-size list of all enum constants in declaration order, so a row's position equals its
     * FilterType ordinal.
     */
    public final List<FilterType> filters;
    public final Context context;
    /**
     * Single renderer state shared by every row; its filter field is overwritten on each bind.
     */
    public final GpuImage gpuImage;

    /**
     * Never assigned in this class; it is public so the owner can supply one.
     */
    public OnFilterSelectedListener listener;

    /**
     * Gives the bitmap to the renderer once, up front, so binds only change the filter and never
     * reload the image.
     */
    public FilterAdapter(Context context, Bitmap image) {
        this.filters = Arrays.asList(FilterType.values());
        this.context = context;

        gpuImage = new GpuImage(context);
        gpuImage.image = image;
        gpuImage.renderer.setImageBitmap(image, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.item_filter, viewGroup, false);
        RecyclerView.ViewHolder holder = new FilterViewHolder(view);
        // Holders are kept out of the recycled pool, so each row keeps its own views and the
        // thumbnail set at bind.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        // Position 0 is NONE, which no case names, so it reaches the default passthrough branch.
        FilterType filter = filters.get(position);
        switch (filter) {
            case BRIGHTNESS:
                BrightnessFilter brightnessFilter = new BrightnessFilter();
                // Brightness 0.2; exposure, grayscale and the other filters with no setter call
                // here keep their own defaults.
                brightnessFilter.setBrightness(.2f);
                gpuImage.filter = brightnessFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, brightnessFilter));
                break;
            case EXPOSURE:
                ExposureFilter exposureFilter = new ExposureFilter();
                gpuImage.filter = exposureFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, exposureFilter));
                break;
            case GAMMA:
                GammaFilter gammaFilter = new GammaFilter();
                // Gamma, haze and pixelate set the public field and pass the same number to
                // setFloat at the filter's location, so both hold the same value (2.0 here).
                gammaFilter.gamma = 2.0f;
                gammaFilter.setFloat(gammaFilter.gammaLocation, 2.0f);
                gpuImage.filter = gammaFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, gammaFilter));
                break;
            case GRAYSCALE:
                GrayscaleFilter grayscaleFilter = new GrayscaleFilter();
                gpuImage.filter = grayscaleFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, grayscaleFilter));
                break;
            case HAZE:
                HazeFilter hazeFilter = new HazeFilter();
                // Haze amount -0.5, written to setFloat as well, the same way as gamma.
                hazeFilter.hazeAmount = -0.5f;
                hazeFilter.setFloat(hazeFilter.hazeAmountLocation, -.5f);
                gpuImage.filter = hazeFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, hazeFilter));
                break;
            case INVERT:
                InvertFilter invertFilter = new InvertFilter();
                gpuImage.filter = invertFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, invertFilter));
                break;
            case MONOCHROME:
                MonochromeFilter monochromeFilter = new MonochromeFilter();
                gpuImage.filter = monochromeFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, monochromeFilter));
                break;
            case PIXELATED:
                PixelateFilter pixelateFilter = new PixelateFilter();
                // Pixel size 5, written to setFloat as well.
                pixelateFilter.pixelSize = 5.0f;
                pixelateFilter.setFloat(pixelateFilter.pixelSizeLocation, 5.0f);
                gpuImage.filter = pixelateFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, pixelateFilter));
                break;
            case POSTERIZE:
                PosterizeFilter posterizeFilter = new PosterizeFilter();
                gpuImage.filter = posterizeFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, posterizeFilter));
                break;
            case SEPIA:
                SepiaFilter sepiaFilter = new SepiaFilter();
                gpuImage.filter = sepiaFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, sepiaFilter));
                break;
            case SHARP:
                SharpenFilter sharpenFilter = new SharpenFilter();
                // Sharpness 1.0 is set through the filter's setter rather than by writing a field.
                sharpenFilter.setSharpness(1.0f);
                gpuImage.filter = sharpenFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, sharpenFilter));
                break;
            case SOLARIZE:
                SolarizeFilter solarizeFilter = new SolarizeFilter();
                gpuImage.filter = solarizeFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, solarizeFilter));
                break;
            case VIGNETTE:
                VignetteFilter vignetteFilter = new VignetteFilter();
                gpuImage.filter = vignetteFilter;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, vignetteFilter));
                break;
            default:
                // Default case to handle NONE
                PassthroughFilter passthrough = new PassthroughFilter();
                gpuImage.filter = passthrough;
                gpuImage.renderer.enqueue(new FilterAttachment(gpuImage.renderer, passthrough));
                break;
        }
        // Reads the image back only after the filter is assigned and its attachment enqueued; this
        // order is what makes the thumbnail show this row's filter.
        Bitmap result = gpuImage.getFilteredBitmap();

        holder.thumbnail.setImageBitmap(result);

        // Locale.US keeps the lowercasing the same on every device locale; "SHARP" becomes
        // "sharp".
        String title = filter.name().toLowerCase(Locale.US);
        // Capitalizes the first letter, so "sharp" becomes "Sharp"; enum names are never empty, so
        // substring(0, 1) stays in range.
        holder.nameText.setText(title.substring(0, 1).toUpperCase(Locale.US) + title.substring(1));

        // A new listener is made on each bind and carries this row's FilterType.
        holder.itemView.setOnClickListener(new ActionClickListener2(this, filter, 2));
    }

    @Override
    public int getItemCount() {
        // Always 14, one row per FilterType constant.
        return filters.size();
    }

    /**
     * Caches the thumbnail and name views, which are looked up once per inflated row.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView nameText;

        public FilterViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.name);
        }

    }

    /**
     * Receives the FilterType of the row that was picked.
     */
    public interface OnFilterSelectedListener {

        void onFilterSelected(FilterType filter);

    }

}
