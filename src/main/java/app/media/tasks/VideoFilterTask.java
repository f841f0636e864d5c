/*
 * Re-encodes inputFile into outputFile through an o5.g_2, applying one filter chosen by the
 * worker's "filter" input. b() reads the video size, scales it so no side exceeds 960 pixels and
 * rounds each side up to an even number. It then sets fixed values on movie, maps the FilterType
 * to a p5 object, attaches a VideoFilterCallback and calls movie.b(). It returns null, and the
 * outcome reaches the completer through the callback.
 */
package app.media.tasks;

import android.util.Size;

import com.smile.android.workers.VideoFilterWorker;

import java.io.File;
import java.util.Objects;

import utils.ImageUtils;
import app.ui.FilterType;
import p5.n_2;
import p5.o_2;

public final class VideoFilterTask implements u.b_2.c_2 {
    public final VideoFilterWorker worker;
    public final File inputFile;
    public final File outputFile;

    public VideoFilterTask(VideoFilterWorker worker, File inputFile, File outputFile) {
        this.worker = worker;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public final Object b(u.b_2.a_2 completer) {
        VideoFilterWorker worker = this.worker;
        File inputFile = this.inputFile;
        File outputFile = this.outputFile;
        Objects.requireNonNull(worker);
        Size orgSize = ImageUtils.getVideoSize(inputFile.getAbsolutePath());
        int width = orgSize.getWidth();
        int height = orgSize.getHeight();
        int size = 960;
        // Scale down to fit the limit, keeping the aspect ratio
        if ((width > size) || (height > size)) {
            if (width > height) {
                int temp  = (height * size) / width;
                width = size;
                height = temp;
            } else {
                int temp = (width * size) / height;
                width = temp;
                height = size;
            }
        }
        // The encoder needs even dimensions
        int compWidth = (width % 2 != 0) ? width + 1 : width;
        // An odd side grows by one. For example, 1000x333 scales to 960x319 and is then encoded as
        // 960x320, while a side already at 960 stays unchanged.
        int compHeight = (height % 2 != 0) ? height + 1 : height;
        o5.g_2 movie = new o5.g_2(inputFile.getAbsolutePath(), outputFile.getAbsolutePath());
        movie.e = (2000000);
        movie.d = new Size(compWidth, compHeight);
        // FilterType.valueOf throws IllegalArgumentException for a name that matches no constant
        // and NullPointerException for null. Either exception leaves b() before any callback is
        // attached.
        FilterType filter = FilterType.valueOf(worker.getInputData().getString("filter"));
        p5.c_2 gpuFilter = null;
        // A FilterType without a case here leaves gpuFilter null and movie.c unassigned.
        switch (filter) {
            case GRAYSCALE:
                gpuFilter = new p5.e_2();
                movie.c = (gpuFilter);
                break;
            case SHARP:
                gpuFilter = new p5.m_2();
                ((p5.m_2)gpuFilter).l = 1.0f;
                movie.c = (gpuFilter);
                break;
            case SEPIA:
                gpuFilter = new p5.l_2();
                movie.c = (gpuFilter);
                break;
            case SOLARIZE:
                gpuFilter = new n_2();
                movie.c = (gpuFilter);
                break;
            case BRIGHTNESS:
                gpuFilter = new p5.a_2();
                ((p5.a_2)gpuFilter).j = 0.2f;
                movie.c = (gpuFilter);
                break;
            case HAZE:
                gpuFilter = new p5.f_2();
                ((p5.f_2)gpuFilter).k = -0.5f;
                movie.c = (gpuFilter);
                break;
            case VIGNETTE:
                gpuFilter = new o_2();
                movie.c = (gpuFilter);
                break;
            case EXPOSURE:
                gpuFilter = new p5.b_2();
                movie.c = (gpuFilter);
                break;
            case GAMMA:
                gpuFilter = new p5.d_2();
                ((p5.d_2)gpuFilter).j = 2.0f;
                movie.c = (gpuFilter);
                break;
            case INVERT:
                gpuFilter = new p5.g_2();
                movie.c = (gpuFilter);
                break;
            case MONOCHROME:
                gpuFilter = new p5.h_2();
                movie.c = (gpuFilter);
                break;
            case POSTERIZE:
                gpuFilter = new p5.k_2();
                movie.c = (gpuFilter);
                break;
            case PIXELATED:
                gpuFilter = new p5.j_2();
                movie.c = (gpuFilter);
                break;
        }
        // The callback receives only the output file, so no path removes inputFile.
        movie.g = (new VideoFilterCallback(worker, completer, outputFile));
        movie.k = (n5.d_2.AVC);
        movie.b();
        return null;
    }
}
