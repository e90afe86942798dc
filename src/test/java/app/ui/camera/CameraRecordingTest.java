/*
 * Drives the job-application video flow end to end on Robolectric. It registers a back camera with
 * five output sizes, opens the apply screen, and starts the camera screen from the intent that
 * screen fires. It then records until the recording stops on its own. The fragment's fields
 * captureSession, isRecording, mediaRecorder and outputFile are polled and read directly, so the
 * steps must run in this order: surface ready, session open, record, time passes, confirm, result
 * handed back. The last checks tie the recorded file path to what the apply screen and its view
 * model hold.
 */
package app.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dormedor.R;
import com.dormedor.camera.CameraActivity;
import com.dormedor.views.job.ApplyJobActivity;

import host.AppTest;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class CameraRecordingTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    /**
     * Picks whichever public constructor takes 18 parameters. If there is none, the test fails
     * with an AssertionError instead of going on with no map.
     */
    private static StreamConfigurationMap sizes() throws Exception {
        int format = 0x22; // HAL_PIXEL_FORMAT_IMPLEMENTATION_DEFINED: the format of SurfaceTexture and MediaRecorder outputs
        int[][] all = {{1920, 1080}, {1440, 1080}, {1280, 960}, {960, 720}, {640, 480}};
        StreamConfiguration[] configs = new StreamConfiguration[all.length];
        StreamConfigurationDuration[] durations = new StreamConfigurationDuration[all.length];
        for (int i = 0; i < all.length; i++) {
            configs[i] = new StreamConfiguration(format, all[i][0], all[i][1], false);
            // Every size gets the same minimum frame duration of 33333333 ns.
            durations[i] = new StreamConfigurationDuration(format, all[i][0], all[i][1], 33333333L);
        }
        for (Constructor<?> c : StreamConfigurationMap.class.getConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length == 18) {
                // Only the output sizes, their durations, an empty stall-duration array and the
                // last boolean are set. The other fourteen arguments stay null.
                Object[] args = new Object[18];
                args[0] = configs;
                args[1] = durations;
                args[2] = new StreamConfigurationDuration[0];
                args[17] = false;
                return (StreamConfigurationMap) c.newInstance(args);
            }
        }
        throw new AssertionError("no constructor");
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, draining the main looper and sleeping 10 ms each round. That
        // gives a condition about two seconds of wall time plus looper work, and the final assert
        // fails the test if it never became true.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void recordedVideoComesBackToTheApplyScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // One back-facing camera with id "0", sensor orientation 90 and the five sizes is
        // registered with the shadow CameraManager before any screen opens.
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = Shadow.extract(chars);
        sc.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        sc.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        sc.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes());
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", chars);

        // Clicking attach video, granting permissions and choosing the record option makes the
        // apply screen start the camera screen. That intent is kept so the same request can carry
        // the result back later.
        ApplyJobActivity apply = openApply(openJob("2", null));
        apply.findViewById(R.id.clAttachVideo).performClick();
        answerPermissions(apply, true);
        tap(apply, "Record a new video");
        Intent record = shadowOf(apply).getNextStartedActivity();
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, record).setup();
        CameraActivity activity = controller.get();
        CameraFragment fragment = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment);
        TextureView texture = activity.findViewById(R.id.texture);
        // Robolectric draws no real surface, so the test gives the TextureView a SurfaceTexture
        // and calls its listener with a 720 by 1280 size. It then allows about two seconds for the
        // capture session to open.
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 720, 1280);
        waitFor(() -> fragment.captureSession != null);

        // While recording, the counter must show and the camera switch must hide. The recorder is
        // read through its shadow, and of the five registered sizes the 960 by 720 one is
        // expected.
        activity.findViewById(R.id.imgCapture).performClick();
        waitFor(() -> fragment.isRecording);
        shadowOf(Looper.getMainLooper()).idle();
        View counter = activity.findViewById(R.id.textCounter);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgChangeCamera).getVisibility());
        ShadowMediaRecorder recorder = Shadow.extract(fragment.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(960, recorder.getVideoWidth());
        assertTrue(fragment.outputFile.startsWith(app.getFilesDir() + "/video/"));
        // The device's encoder writes the recording to the recorder's output file.
        Files.write(Paths.get(recorder.getOutputPath()), new byte[4096]);

        // Advances 31 seconds of main-looper time. By then the recording must have ended, the
        // camera switch must show again, and an AlertDialog must be up whose positive button
        // finishes the activity with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgChangeCamera).getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The camera screen's result is delivered to the apply screen under the original request
        // intent. The camera activity is torn down before checking that the apply screen shows the
        // file name and its view model holds the full path.
        shadowOf(apply).receiveResult(record, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        controller.pause().stop().destroy();
        assertEquals(new File(fragment.outputFile).getName(), ((TextView) apply.findViewById(R.id.tvAttachedVideo)).getText().toString());
        assertEquals(fragment.outputFile, apply.getViewModel().videoPath);
    }
}
