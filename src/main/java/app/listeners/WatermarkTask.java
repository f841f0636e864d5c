/*
 * Does two jobs, chosen by constructor. Built with a worker, it renders a logo stamp, optionally
 * with the username beneath, and starts a video composer that burns the stamp into a copy of the
 * input video. Built with the song picker, it observes a task result and opens the preview sheet
 * when the task succeeds. The Object fields hold different types in each form, so attachCompleter
 * works only for the worker form and onChanged only for the activity form. Composing reports
 * through a callback that holds the completer.
 */
package app.listeners;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Size;

import androidx.lifecycle.Observer;
import androidx.work.Data;

import app.compat.IconTheme;
import app.futures.FutureAdapter;
import app.media.tasks.WatermarkCallback;
import app.mp4.VideoComposer;
import app.mp4.filter.WatermarkFilter;
import app.mp4.format.VideoFormat;
import app.notifications.NotificationBuilder;
import utils.ImageUtils;
import app.work.ForegroundNotice;
import work.TaskResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.SongPickerActivity;
import com.smile.android.data.models.Song;
import com.smile.android.workers.WatermarkWorker;

import java.io.File;
import java.util.Objects;

public final class WatermarkTask implements Observer, FutureAdapter.Resolver {
    /**
     * Holds the worker or the song picker. extra holds the output file or the progress dialog, and
     * payload holds the username or the song.
     */
    public final Object target;
    public final Object extra;
    public final Object payload;
    public final File inputFile;

    public WatermarkTask(WatermarkWorker watermarkWorker, File file, File outputFile, String username) {
        this.target = watermarkWorker;
        this.inputFile = file;
        this.extra = outputFile;
        this.payload = username;
    }

    public WatermarkTask(SongPickerActivity songPickerActivity, KProgressHUD progressHud, Song song, File file) {
        this.target = songPickerActivity;
        this.extra = progressHud;
        this.payload = song;
        this.inputFile = file;
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        WatermarkWorker watermarkWorker = (WatermarkWorker) this.target;
        File file = this.inputFile;
        File outputFile = (File) this.extra;
        String username = (String) this.payload;
        Context applicationContext = watermarkWorker.getApplicationContext();
        Data inputData = watermarkWorker.getInputData();
        // The foreground notification is posted only when the input data sets the "notification"
        // flag.
        if (inputData.getBoolean("notification", false)) {
            String string = applicationContext.getString(R.string.notification_channel_id);
            NotificationBuilder builder = new NotificationBuilder(applicationContext, string);
            builder.setContentTitle(applicationContext.getString(R.string.notification_watermark_title));
            builder.setTicker(applicationContext.getString(R.string.notification_watermark_title));
            builder.setContentText(applicationContext.getString(R.string.notification_watermark_description));
            Notification notification = builder.notification;
            notification.icon = R.drawable.ic_baseline_movie_filter_24;
            builder.color = IconTheme.getColor(applicationContext, R.color.colorPrimary);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            watermarkWorker.setForegroundAsync(new ForegroundNotice(60606, builder.build()));
        }
        Size videoSize = ImageUtils.getVideoSize(file.getAbsolutePath());
        Resources resources = applicationContext.getResources();
        int width = videoSize.getWidth();
        Bitmap decodeResource = BitmapFactory.decodeResource(resources, R.drawable.logo_watermark);
        int logoWidth = decodeResource.getWidth();
        float logoWidthFloat = (float) logoWidth;
        // The largest logo width allowed is watermark_width percent of the video width; for
        // example, a 1280 px video with a value of 10 gives 128.
        int round = Math.round(((float) resources.getInteger(R.integer.watermark_width)) / 100.0f * ((float) width));
        // Only logos wider than that limit are rescaled, and the longer side then becomes the
        // limit: a 400x200 logo (ratio 2) becomes 128x64, and a 220x440 logo (ratio 0.5) becomes
        // 64x128.
        if (logoWidth > round) {
            float aspectRatio = logoWidthFloat / ((float) decodeResource.getHeight());
            if (1.0f > aspectRatio) {
                width = round;
                round = (int) (((float) round) * aspectRatio);
            } else {
                width = (int) (((float) round) / aspectRatio);
            }
            // round carries the new width and width carries the new height here.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, round, width, true);
            // Each stage recycles the bitmap it replaces as soon as the new one exists, so only
            // the newest bitmap is still usable.
            decodeResource.recycle();
            decodeResource = createScaledBitmap;
        }
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.watermark_username_padding);
        // A positive padding surrounds the logo with a transparent border of that size on each
        // side; for example, 8 px turns 128x64 into 144x80.
        if (dimensionPixelSize > 0) {
            int doublePadding = dimensionPixelSize * 2;
            Bitmap createBitmap = Bitmap.createBitmap(decodeResource.getWidth() + doublePadding, decodeResource.getHeight() + doublePadding, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            float padding = (float) dimensionPixelSize;
            canvas.drawBitmap(decodeResource, padding, padding, paint);
            decodeResource.recycle();
            decodeResource = createBitmap;
        }
        // watermark_position maps 1 to top-left, 2 to top-right and 3 to bottom-right; any other
        // value keeps the bottom-left default.
        int integer = resources.getInteger(R.integer.watermark_position);
        WatermarkFilter.Position position = WatermarkFilter.Position.LEFT_BOTTOM;
        if (integer != 1) {
            if (integer != 2) {
                if (integer == 3) {
                    position = WatermarkFilter.Position.RIGHT_BOTTOM;
                }
            } else {
                position = WatermarkFilter.Position.RIGHT_TOP;
            }
        } else {
            position = WatermarkFilter.Position.LEFT_TOP;
        }
        if (resources.getBoolean(R.bool.watermark_username_enabled)) {
            Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(resources.getDimension(R.dimen.watermark_username_size));
            Rect rect = new Rect();
            textPaint.getTextBounds(username, 0, username.length(), rect);
            // The label box is the text bounds plus padding on both sides. The stamp is as wide as
            // the wider of label and logo, and the label sits below the logo.
            int labelWidth = rect.width() + (dimensionPixelSize * 2);
            int labelHeight = rect.height() + (dimensionPixelSize * 2);
            Canvas rightAlignedCanvas = null;
            Size labelSize = new Size(labelWidth, labelHeight);
            int max = Math.max(labelSize.getWidth(), decodeResource.getWidth());
            int stampHeight = decodeResource.getHeight() + labelSize.getHeight();
            Size stampSize = new Size(max, stampHeight);
            Bitmap stampBitmap = Bitmap.createBitmap(stampSize.getWidth(), stampSize.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas stampCanvas = new Canvas(stampBitmap);
            // For right-side positions the logo is pushed to the stamp's right edge; the text is
            // always drawn from the left.
            if (position == WatermarkFilter.Position.RIGHT_TOP || position == WatermarkFilter.Position.RIGHT_BOTTOM) {
                rightAlignedCanvas = stampCanvas;
            }
            if (rightAlignedCanvas != null) {
                stampCanvas.drawBitmap(decodeResource, (float) (stampSize.getWidth() - decodeResource.getWidth()), 0.0f, (Paint) null);
            } else {
                stampCanvas.drawBitmap(decodeResource, 0.0f, 0.0f, (Paint) null);
            }
            // The name is drawn twice: black shifted one pixel right and down, then white on top,
            // which gives a drop shadow. The baseline sits one padding below the logo's bottom
            // edge.
            textPaint.setColor(Color.BLACK);
            stampCanvas.drawText(username, (float) (dimensionPixelSize + 1), (float) (dimensionPixelSize + decodeResource.getHeight() + 1), textPaint);
            textPaint.setColor(Color.WHITE);
            stampCanvas.drawText(username, (float) dimensionPixelSize, (float) (dimensionPixelSize + decodeResource.getHeight()), textPaint);
            decodeResource.recycle();
            decodeResource = stampBitmap;
        }
        WatermarkFilter filter = new WatermarkFilter(decodeResource, position);
        VideoComposer composer = new VideoComposer(file.getAbsolutePath(), outputFile.getAbsolutePath());
        composer.filter = filter;
        // The output is encoded as AVC at 2,000,000 bits per second, whatever the input's bitrate.
        composer.bitrate = 2000000;
        // Only the callback receives the completer, so the work result is settled there when
        // composing ends. This method doesn't wait for it and returns null.
        composer.listener = new WatermarkCallback(watermarkWorker, completer, file, outputFile);
        composer.videoFormat = VideoFormat.AVC;
        composer.start();
        return null;
    }

    @Override
    public final void onChanged(Object obj) {
        SongPickerActivity songPickerActivity = (SongPickerActivity) this.target;
        KProgressHUD progressHud = (KProgressHUD) this.extra;
        Song song = (Song) this.payload;
        File file = this.inputFile;
        TaskResult taskResult = (TaskResult) obj;
        Objects.requireNonNull(songPickerActivity);
        TaskResult.TaskStatus taskStatus = taskResult.status;
        // The progress dialog closes on any terminal status (cancelled, failed or succeeded) and
        // stays up for all others.
        if (taskStatus == TaskResult.TaskStatus.CANCELLED || taskStatus == TaskResult.TaskStatus.FAILED || taskStatus == TaskResult.TaskStatus.SUCCEEDED) {
            progressHud.dismiss();
        }
        if (taskResult.status == TaskResult.TaskStatus.SUCCEEDED) {
            // Only success opens the preview sheet, which gets a file Uri for the processed file.
            songPickerActivity.setupPreviewSheet(song, Uri.fromFile(file));
        }
    }
}
