/*
 * Covers the screens that list the user's saved CVs and intro videos. Files are written under the
 * app's files dir, in the cv and video folders, which the screens list. Picking a CV hands its
 * absolute path back to the apply screen through an activity result. The video list shows only
 * videos and plays one through a content URI. Both screens warn when add is used with nothing
 * selected, and show their empty state when there are no files.
 */
package com.dormedor.views.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;

import host.AppHost;
import host.AppTest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFilesTest extends AppTest {
    @Before
    public void signInAnna() {
        signIn(EMAIL, PASSWORD);
    }

    /**
     * The content is the path's own text, so every file is non-empty.
     */
    private static File file(String path) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("content of " + path).getBytes());
        return file;
    }

    @Test
    public void myCvPicksAFileForTheApplication() throws Exception {
        File cv = file("cv/anna-cv.pdf");
        ApplyJobActivity apply = openApply(openJob("2", null));
        apply.findViewById(R.id.clAttachCV).performClick();
        answerPermissions(apply, true);
        tap(apply, "Choose from My CVs");
        // Choosing from saved CVs opens the CV list, which must show the file written above.
        MyCVActivity myCv = (MyCVActivity) host.follow(apply);
        assertTrue(AppHost.texts(myCv).contains("anna-cv.pdf"));
        // Selecting the row and then the add menu item sets the result; returnResult delivers it
        // to the apply screen as if the list had finished.
        row(myCv.findViewById(R.id.rvVideo), 0).findViewById(R.id.mainContaner).performClick();
        shadowOf(myCv).clickMenuItem(R.id.action_add);
        returnResult(apply, myCv);
        assertEquals("anna-cv.pdf", ((TextView) apply.findViewById(R.id.tvAttachedCV)).getText().toString());
        // The view model holds the absolute path of the existing file under files/cv.
        assertEquals(cv.getAbsolutePath(), apply.getViewModel().cvPath);
    }

    @Test
    public void myCvSaysWhenThereIsNothingToPick() {
        MyCVActivity myCv = host.launch(MyCVActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCVActivity.class));
        assertTrue(AppHost.texts(myCv).contains("No CV found. Add one from your profile."));
        shadowOf(myCv).clickMenuItem(R.id.action_add);
        assertTrue(AppHost.texts(myCv).contains("Please select a file"));
        // With nothing picked, the screen stays open so a file can still be chosen.
        assertTrue(!myCv.isFinishing());
    }

    @Test
    public void myVideosPlaysAVideoAndSaysWhenNoneIsSelected() throws Exception {
        file("video/intro.mp4");
        // The text file in the video folder must not be listed, so the list has exactly one row.
        file("video/notes.txt");
        MyVideoActivity myVideos = host.launch(MyVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyVideoActivity.class).putExtra("PICK", true));
        assertEquals(1, ((RecyclerView) myVideos.findViewById(R.id.rvVideo)).getAdapter().getItemCount());
        shadowOf(myVideos).clickMenuItem(R.id.action_add);
        assertTrue(AppHost.texts(myVideos).contains("Please select a video"));
        tap(myVideos, "OK");
        row(myVideos.findViewById(R.id.rvVideo), 0).findViewById(R.id.ivPlay).performClick();
        Intent play = shadowOf(myVideos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // The player receives a content URI from the app's file provider that maps to the file's
        // path under files.
        assertEquals("content://com.dormedor.file_provider/files/video/intro.mp4", play.getDataString());
    }

    @Test
    public void myVideosShowsThePlaceholderWhenEmpty() {
        // With no files in the video folder, the list is hidden and the placeholder is shown.
        MyVideoActivity myVideos = host.launch(MyVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyVideoActivity.class));
        assertEquals(View.VISIBLE, myVideos.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.GONE, myVideos.findViewById(R.id.rvVideo).getVisibility());
    }
}
