/*
 * Exercises the life board under Robolectric. It covers posting with images or a video, entering
 * text through InputActivity, browsing categories and posts, searching, and where a push
 * notification tap leads. Tests reach the life tab by registering, logging in and building
 * MainActivity. Each click is followed by reading the intent it started and building that activity
 * from it. Answers a picker or input screen would send are fed back with receiveResult, and
 * MediaProvider answers the video's media query.
 */
package com.belvalia.ptuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.activity.life.ClassifyActivity;
import com.belvalia.ptuser.activity.life.InputActivity;
import com.belvalia.ptuser.activity.life.PostDetailActivity;
import com.belvalia.ptuser.activity.life.PostListActivity;
import com.belvalia.ptuser.activity.life.PostSearchActivity;
import com.belvalia.ptuser.activity.life.ReleaseActivity;
import com.belvalia.ptuser.activity.login.LoginActivity;
import com.belvalia.ptuser.base.ReleaseVideoActivity;
import com.belvalia.ptuser.fragment.tabbar.LifeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/** The life board's screens, and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class LifeTest {

    /** The picked video as the system's media store describes it. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Path of the video file the provider reports. It is static, so the test sets it before
         * the provider is registered and every instance sees it.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Builds one row for whatever projection is asked, filled by position: the name
            // "clip.mp4", the file's byte length as a string, "3000" and the path. The projection
            // must have exactly four columns in that order, or MatrixCursor rejects the row.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"clip.mp4", String.valueOf(new File(path).length()), "3000", path});
            return cursor;
        }

        /**
         * Only query yields data; the other operations return true, a fixed type, null or 0
         * without acting.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Each test registers and logs in through Harness, so the harness is started before every
        // one.
        Harness.start();
    }

    /**
     * Returns the life tab's root view for a freshly registered, logged-in user. Throws
     * AssertionError if no LifeFragment is attached.
     */
    private static View lifeTab(String tel) {
        Harness.register(tel, "abc123");
        Harness.login(tel, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no life tab");
    }

    private static ReleaseActivity openRelease(String tel) {
        // Tapping release_layout starts ReleaseActivity. Camera and storage permissions are
        // granted before that activity is built, so the picker steps run with them already held.
        lifeTab(tel).findViewById(R.id.release_layout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(ReleaseActivity.class, Harness.started()).setup().get();
    }

    /** Taps the media grid's first cell, chooses images (0) or a video (1) and returns the picker's request. */
    private static ShadowActivity.IntentForResult pick(ReleaseActivity release, int kind) {
        // The chooser dialog is found by its cancle_layout. The request read afterwards is taken
        // off Robolectric's queue, so the next call sees only a newer one.
        Harness.clickRow(release.findViewById(R.id.recyclerView), 0);
        Harness.clickRow(Harness.dialogWith(R.id.cancle_layout).findViewById(R.id.recyclerView), kind);
        return shadowOf(release).getNextStartedActivityForResult();
    }

    /** Enters text through InputActivity from the row and hands its answer back to the release screen. */
    private static void input(ReleaseActivity release, int row, String text) {
        // The request may start after the click returns, so the wait keeps reading until one
        // appears. The one-element array lets the lambda keep what it read.
        release.findViewById(row).performClick();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        Harness.until(() -> (asked[0] = shadowOf(release).getNextStartedActivityForResult()) != null);
        // InputActivity is built from the exact intent the release screen sent, so the extras that
        // choose its field come along. Its result code and intent are then delivered back to the
        // release screen.
        InputActivity input = Robolectric.buildActivity(InputActivity.class, asked[0].intent).setup().get();
        ((EditText) input.findViewById(R.id.editText)).setText(text);
        input.findViewById(R.id.submit_textView).performClick();
        // Submit finishes InputActivity only when a value was entered; inputRefusesAnEmptyValue
        // covers the empty case.
        assertTrue(input.isFinishing());
        shadowOf(release).receiveResult(asked[0].intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    @Test
    public void releaseWithTwoImagesAndTheContactEnteredThroughInput() {
        ReleaseActivity release = openRelease("13910000001");
        ShadowActivity.IntentForResult images = pick(release, 0);
        assertEquals("image/*", images.intent.getType());
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/external/images/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/external/images/2")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(release).receiveResult(images.intent, Activity.RESULT_OK, picked);
        assertEquals(3, ((RecyclerView) release.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ((EditText) release.findViewById(R.id.title_editText)).setText("出租房屋");
        release.findViewById(R.id.area_layout).performClick();
        RecyclerView areas = Harness.dialogWith(R.id.area_title_textView).findViewById(R.id.recyclerView);
        Harness.until(() -> areas.getAdapter().getItemCount() == 2);
        // Five picks of row 0 go from province to village. area_textView then shows the whole path
        // joined without separators.
        for (int level = 0; level < 5; level++) {
            Harness.clickRow(areas, 0);
        }
        assertEquals("江苏省徐州市铜山区柳泉镇柳泉村", ((TextView) release.findViewById(R.id.area_textView)).getText().toString());
        input(release, R.id.name_layout, "张三");
        input(release, R.id.tel_layout, "13910000009");
        assertEquals("张三", ((TextView) release.findViewById(R.id.name_textView)).getText().toString());
        assertEquals("13910000009", ((TextView) release.findViewById(R.id.tel_textView)).getText().toString());
        // With title, images, area, name and phone set, submit finishes the release screen.
        release.findViewById(R.id.submit_textView).performClick();
        assertTrue(release.isFinishing());
    }

    @Test
    public void inputRefusesAnEmptyValue() {
        // An empty submit with type 1 toasts "请输入联系方式" and keeps the activity open.
        InputActivity input = Robolectric.buildActivity(InputActivity.class, new Intent().putExtra("type", 1)).setup().get();
        input.findViewById(R.id.submit_textView).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        assertEquals(false, input.isFinishing());
    }

    @Test
    public void pickAVideoAndPreviewIt() throws Exception {
        // A 2048-byte file gives MediaProvider a real, non-zero size to report.
        File video = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        MediaProvider.path = video.getAbsolutePath();
        Robolectric.setupContentProvider(MediaProvider.class, "media.test");
        ReleaseActivity release = openRelease("13910000002");
        ShadowActivity.IntentForResult videos = pick(release, 1);
        assertEquals("video/*", videos.intent.getType());
        // sizes are read back the same under a locale that writes a decimal comma
        Locale locale = Locale.getDefault();
        // The locale is changed only around receiveResult, where the size is handled. finally
        // restores it even if that call throws, so later tests keep the default.
        Locale.setDefault(Locale.GERMANY);
        try {
            shadowOf(release).receiveResult(videos.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media.test/video/1")));
        } finally {
            Locale.setDefault(locale);
        }

        // Once a video fills cell 0, tapping it opens the preview instead of the chooser. The
        // player must be given the file's path and started, with "视频" shown.
        Harness.clickRow(release.findViewById(R.id.recyclerView), 0);
        Intent play = shadowOf(release).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), play.getComponent().getClassName());
        ReleaseVideoActivity player = Robolectric.buildActivity(ReleaseVideoActivity.class, play).setup().get();
        ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(video.getAbsolutePath(), shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertTrue(Harness.texts(player).contains("视频"));
    }

    @Test
    public void openACategorysListAndAPost() {
        View life = lifeTab("13910000003");
        // Row 4 of item_recyclerView opens ClassifyActivity for that category.
        Harness.clickRow(life.findViewById(R.id.item_recyclerView), 4);
        ClassifyActivity classify = Robolectric.buildActivity(ClassifyActivity.class, Harness.started()).setup().get();
        RecyclerView gates = classify.findViewById(R.id.gate_recyclerView);
        // After gate 1 is picked, the wait lets the list lay out again. Then only the picked
        // gate's tag_textView is visible, and row 0's is gone.
        Harness.clickRow(gates, 1);
        Harness.until(() -> !gates.isLayoutRequested());
        assertEquals(View.GONE, gates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tag_textView).getVisibility());
        assertEquals(View.VISIBLE, gates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tag_textView).getVisibility());

        // Row 2 of the category list opens PostListActivity with three posts. Tapping the first
        // shows its lineView and opens a detail page whose text includes "信息详情" followed by "帖子".
        Harness.clickRow(classify.findViewById(R.id.recyclerView), 2);
        PostListActivity list = Robolectric.buildActivity(PostListActivity.class, Harness.started()).setup().get();
        RecyclerView posts = list.findViewById(R.id.recyclerView);
        assertEquals(3, posts.getAdapter().getItemCount());
        Harness.clickRow(posts, 0);
        assertEquals(View.VISIBLE, posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lineView).getVisibility());
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, Harness.started()).setup().get();
        assertTrue(Harness.texts(detail).contains("信息详情\n帖子"));
    }

    @Test
    public void searchAnswersWithThePostsOnlyForAKeyword() {
        lifeTab("13910000004").findViewById(R.id.search_textView).performClick();
        PostSearchActivity search = Robolectric.buildActivity(PostSearchActivity.class, Harness.started()).setup().get();
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // Searching with an empty box toasts "请输入关键字" and leaves the results empty. With "房屋" it
        // fills three results, and tapping one opens the post detail.
        search.findViewById(R.id.search_textView).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.editText)).setText("房屋");
        search.findViewById(R.id.search_textView).performClick();
        assertEquals(3, results.getAdapter().getItemCount());
        Harness.clickRow(results, 1);
        assertEquals(PostDetailActivity.class.getName(), Harness.started().getComponent().getClassName());
    }

    @Test
    public void aNotificationTapOpensLoginWithoutAUserAndTheMainScreenWithOne() {
        // A JPush notification tap arrives as a broadcast carrying the app's package as a category
        // and the notification id as an extra.
        Intent tap = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.belvalia.ptuser")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        // With no user logged in yet, the tap leads to LoginActivity, which receives the
        // notification id 7.
        RuntimeEnvironment.getApplication().sendBroadcast(tap);
        Intent login = Harness.started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(7, login.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));

        lifeTab("13910000005");
        // Intents queued by the login and main screen are cleared so Harness.started reads the one
        // from the second tap. That tap opens MainActivity with FLAG_ACTIVITY_NEW_TASK, which a
        // start from a non-activity context needs.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().sendBroadcast(tap);
        Intent main = Harness.started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
