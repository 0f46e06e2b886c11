/*
 * Robolectric tests for three info screens: the question list, the car level screen and the folder
 * browser, each checked through its RecyclerView. The list helper waits until an adapter has rows.
 * The row helper forces a fixed 400 by 1600 measure and layout so that child views exist, then
 * finds a row by the text in R.id.folder_name. The level and folder tests rebind an existing
 * holder to another position, to show that binding resets the row's image and colour instead of
 * keeping the earlier row's state. The folder test writes real files under external storage first,
 * so the listing it reads comes from the file system Robolectric provides.
 */
package com.talralor.lemoncar.ui;

import static com.talralor.lemoncar.ui.ScreenSupport.loginFresh;
import static com.talralor.lemoncar.ui.ScreenSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talralor.lemoncar.R;
import com.talralor.lemoncar.model.bean.CarLevelInfo;
import com.talralor.lemoncar.model.bean.QuestionInfo;
import com.talralor.lemoncar.ui.activity.FolderActivity;
import com.talralor.lemoncar.ui.activity.LevelActivity;
import com.talralor.lemoncar.ui.activity.QuestionListActivity;
import com.talralor.lemoncar.ui.adapter.CarLevelAdapter;
import com.talralor.lemoncar.ui.adapter.QuestionListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Returns the list only once its adapter reports at least one item. The view is looked up
     * once, so it must exist when the screen is set up, and getAdapter must be non-null by the
     * time the wait runs.
     */
    private static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void clickRow(RecyclerView list, String name) {
        row(list, name).performClick();
    }

    /** The laid-out row of the file of that name. */
    private static View row(RecyclerView list, String name) {
        // Exact specs give the list a fixed 400 by 1600 viewport, so only rows that fit in that
        // height become children. A name further down is not found, and the method throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1600);
        // Scans laid-out children rather than adapter positions, so the returned view is the one
        // that a click or a holder lookup acts on.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.folder_name);
            // Every row layout must contain R.id.folder_name, or getText is called on null. The
            // first child whose title equals the name wins, so a duplicate name returns the
            // topmost row.
            if (name.equals(title.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void questionsShowTheBackendsQuestions() {
        loginFresh("13800000001", "123456");
        QuestionListActivity screen = Robolectric.setupActivity(QuestionListActivity.class);
        // Reads the bound data through the adapter's getItem rather than the row view, so this
        // check does not depend on layout.
        QuestionInfo first = ((QuestionListAdapter) list(screen, R.id.question_list).getAdapter()).getItem(0);
        assertEquals("如何参与竞拍？", first.getTitle());
    }

    @Test
    public void levelsShowTheGradeRulesUnderTheirTypes() {
        loginFresh("13800000001", "123456");
        // The two extras give the car's own grades, rank A and servicing ranks "12". The adapter
        // compares rule rows against them to decide which rows get the mark.
        LevelActivity screen = Robolectric.buildActivity(LevelActivity.class,
                new Intent().putExtra("colligationRanks", "A").putExtra("servicingRanks", "12")).setup().get();
        RecyclerView rows = list(screen, R.id.level_list);
        CarLevelAdapter adapter = (CarLevelAdapter) rows.getAdapter();
        // Position 0 is a type header, and position 1 is the first grade rule under it, the one
        // matching rank A.
        assertEquals("综合评级", adapter.getItem(0).getTitle());
        CarLevelInfo rule = adapter.getItem(1);
        assertEquals("A", rule.getCarLevelBean().getGradeName());
        // Only the car's own grades carry the mark.
        rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 400, 1600);
        // Child index equals adapter position here only because the list was just laid out from
        // the top: child 1 is the A rule and child 2 a grade the car lacks.
        assertNotNull(((ImageView) rows.getChildAt(1).findViewById(R.id.item_car_level_iv)).getDrawable());
        assertNull(((ImageView) rows.getChildAt(2).findViewById(R.id.item_car_level_iv)).getDrawable());
        // The marked row's holder bound again to an unmarked grade shows it as a fresh row does.
        View marked = rows.getChildAt(1);
        // Rebinding position 2 into the marked row's holder checks that binding clears the
        // drawable and resets the text colour, instead of setting them only in the marked case.
        adapter.bindViewHolder((BaseViewHolder) rows.getChildViewHolder(marked), 2);
        assertNull(((ImageView) marked.findViewById(R.id.item_car_level_iv)).getDrawable());
        // The expected colour is read from child 2, which was bound fresh to the same position, so
        // the test holds no colour constant of its own.
        assertEquals(((TextView) rows.getChildAt(2).findViewById(R.id.item_car_level_content_tv)).getCurrentTextColor(),
                ((TextView) marked.findViewById(R.id.item_car_level_content_tv)).getCurrentTextColor());
    }

    @Test
    public void folderBrowsesStorageAndAnswersThePickedFile() throws Exception {
        // The directory is created under the external storage root, which is where FolderActivity
        // starts its listing, so docs shows as a row there.
        File dir = new File(Environment.getExternalStorageDirectory(), "docs");
        dir.mkdirs();
        File file = new File(dir, "contract.pdf");
        // Three bytes make the files non-empty. Only their names and extensions matter to the
        // assertions that follow.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Files.write(new File(dir, "car.png").toPath(), new byte[]{1, 2, 3});
        FolderActivity screen = Robolectric.setupActivity(FolderActivity.class);
        TextView path = screen.findViewById(R.id.folder_back);
        // R.id.folder_back shows the current directory's absolute path, starting at the storage
        // root.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), path.getText().toString());

        // Clicking a directory row moves into it and replaces the list contents, which is why the
        // list is fetched again before the next lookups.
        clickRow(list(screen, R.id.folder_rl), "docs");
        assertEquals(dir.getAbsolutePath(), path.getText().toString());
        // The picture's row bound again to the contract drops the picture's preview.
        RecyclerView rows = list(screen, R.id.folder_rl);
        View picture = row(rows, "car.png");
        assertNotNull(((ImageView) picture.findViewById(R.id.folder_icon)).getDrawable());
        // Rebinds the picture's holder to the contract's adapter position. A null drawable
        // afterwards shows that binding a non-image file clears the preview left by the earlier
        // bind.
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(picture), rows.getChildAdapterPosition(row(rows, "contract.pdf")));
        assertNull(((ImageView) picture.findViewById(R.id.folder_icon)).getDrawable());
        // Clicking a file instead of a directory ends the screen with RESULT_OK and the file's
        // absolute path in the "path" extra. The two assertions read both from the shadow
        // activity.
        clickRow(list(screen, R.id.folder_rl), "contract.pdf");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(file.getAbsolutePath(), shadowOf(screen).getResultIntent().getStringExtra("path"));
    }
}
