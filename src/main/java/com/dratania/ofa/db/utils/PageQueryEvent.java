/*
 * Reads one table's row count when constructed, then derives the page count and the offset of the
 * requested page's first row.
 */
package com.dratania.ofa.db.utils;

import com.dratania.ofa.db.BocopDb;

public class PageQueryEvent {
	
	public int pageSize;//每一页的大小
	public long start;//分页查询的起始条数
	public int pageNum;//要跳转到第几页
	public long total;//库里面存在的总数据
	public int totalPage;//共多少页

	
	public int getPageNum() {
		return pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public long getStart() {
		return start;
	}

	public long getTotal() {
		return total;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public PageQueryEvent(BocopDb db, String tablename,
			int pageNum) {
		this(db, tablename, 10, pageNum);
	}

	/**
	 * @param db 数据库实例
	 * @param pageSize 每页显示多少条
	 * @param tablename 要查询的表名
	 * @param pageNum 要跳转到第几页
	 */
	public PageQueryEvent(BocopDb db, String tablename, int pageSize, int pageNum) {
		if (pageSize < 1) {
			throw new IllegalArgumentException("每页的大小不能小于1");
		}
		this.pageSize = pageSize;
		this.total = db.queryTableRecord(tablename);
		// A table holding no more rows than one page, empty included, counts as one page; 25 rows
		// at size 10 give 2 full pages plus 1, so 3.
		if (total <= pageSize) {
			totalPage = 1;
		} else {
			if(total % pageSize == 0){
				totalPage = (int) (total / pageSize);
			}else if(total % pageSize > 0){
				totalPage = (int) (total / pageSize) + 1;
			}
		}
		// Page 3 at size 10 starts at row (3-1)*10 = 20.
		this.start = (pageNum-1) * pageSize;
	}
}
