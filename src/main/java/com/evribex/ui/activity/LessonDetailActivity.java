/*
 * Forwards to the lesson detail that ActionManage opens for a course id, then finishes. play
 * routes a picked chapter to that same detail.
 */
package com.evribex.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evribex.app.ActionManage;
import com.evribex.entity.network.GetCourseDetailResponse;

/**
 * The old version's recorded lesson screen; it is now the current version's. It hands on to that screen
 * with the id its callers pass under "courseId".
 */
public class LessonDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored type of course id becomes text, so 7 becomes "7". When there are no extras,
        // the text "null" goes on.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("courseId");
        ActionManage.Companion.builder().doIntentLessonDetail(this, String.valueOf(id));
        finish();
    }

    /** A chapter picked in the old chapter lists plays in the current lesson screen of its course. */
    public void play(GetCourseDetailResponse.DataEntity.ChaptersEntity chapter, int position) {
        // Only the chapter's course id is used, so every chapter of one course lands on the same
        // lesson detail.
        ActionManage.Companion.builder().doIntentLessonDetail(this, String.valueOf(chapter.getCourseId()));
    }
}
