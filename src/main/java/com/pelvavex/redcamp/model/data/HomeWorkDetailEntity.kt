package com.pelvavex.redcamp.model.data

/**
 * A homework: the teacher's task and the user's answer, each with its pictures; the edit screen
 * reads the user's homework name, the answer's text and the covers of the task's videos.
 */
data class HomeWorkDetailEntity(
    var homewordInnerVO: HomeworkInnerVO? = null,
    var answerInnerVO: AnswerInnerVO? = null,
    var stuHomeworkName: String? = null,
    var answerContent: String? = null,
    var videoList: List<Video> = emptyList()
) {
    data class Video(var imageCover: String? = null)

    /**
     * The teacher's task: its text and the urls of its pictures.
     */
    data class HomeworkInnerVO(
        var id: String? = null,
        var name: String? = null,
        var content: String? = null,
        var picUrlList: List<String>? = null
    )

    /**
     * The user's answer; createTime is a number here, while other entities carry it as a string;
     * picUrlList may be null.
     */
    data class AnswerInnerVO(
        var id: String? = null,
        var content: String? = null,
        var picUrlList: List<String>? = null,
        var createTime: Long = 0
    )
}
