package com.pelvavex.redcamp.view.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.view.video.VodPlayerActivity

/**
 * The course player (`view.video.VodPlayerActivity`) on [entity], with the extras the grow tab
 * gives it: the id, the type, the course without its content, and the points operation, if any.
 */
fun coursePlayerIntent(context: Context, entity: RedCourseEntity, operation: String?): Intent {
    val bundle = Bundle()
    bundle.putString("intent_extra_normal", entity.id)
    bundle.putString(IntentUtil.INTENT_CONTENT, entity.type)
    // copy gives a new course with empty content for the extra and leaves entity as it was.
    bundle.putSerializable("intent_extra_from_0", entity.copy(content = ""))
    // A null operation leaves the extra out rather than putting a null into it.
    operation?.let { bundle.putString("intent_enter_operation_extra", it) }
    return Intent(context, VodPlayerActivity::class.java).putExtras(bundle)
}
