package com.pelvavex.redcamp.model.data

/** A homework: the teacher's task and the user's answer, each with its pictures. */
data class HomeWorkDetailEntity(
    var homewordInnerVO: HomeworkInnerVO? = null,
    var answerInnerVO: AnswerInnerVO? = null
) {
    data class HomeworkInnerVO(
        var id: String? = null,
        var name: String? = null,
        var content: String? = null,
        var picUrlList: List<String>? = null
    )

    data class AnswerInnerVO(
        var id: String? = null,
        var content: String? = null,
        var picUrlList: List<String>? = null,
        var createTime: Long = 0
    )
}
