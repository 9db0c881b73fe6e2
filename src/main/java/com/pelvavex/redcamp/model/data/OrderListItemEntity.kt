package com.pelvavex.redcamp.model.data

/** An order of goods bought with points. */
data class OrderListItemEntity(
    var id: Long = 0,
    var goodsId: Long = 0,
    var userId: Long = 0,
    var type: Int = 0,
    var fileType: Int = 0,
    var imgUrl: String? = null,
    var name: String? = null,
    var expressName: String? = null,
    var expressNo: String? = null,
    var fileName: String? = null,
    var fileUrl: String? = null,
    var remark: String? = null,
    var createTime: String? = null,
    var money: String? = null
)
