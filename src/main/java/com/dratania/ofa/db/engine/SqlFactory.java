/*
 * Builds SQL text for one mapped table from its TableInfo: create table, insert, update, delete by
 * id, select by id, and the maximum id. The list builders append each column followed by a comma,
 * then delete the last character to drop the trailing comma. The delete, select and update
 * statements each take one ? placeholder for the id, so callers must bind the id value.
 */
package com.dratania.ofa.db.engine;

import com.dratania.ofa.db.mapping.CommonColumnInfo;
import com.dratania.ofa.db.mapping.ManyToOneInfo;
import com.dratania.ofa.db.mapping.OneToOneInfo;
import com.dratania.ofa.db.mapping.TableInfo;

public class SqlFactory {
	public static String produceCreateTableSql(TableInfo tInfo){
		StringBuffer sql = new StringBuffer();
		sql.append("create table if not exists "+tInfo.getTableName()+"(");
		// The id becomes an integer primary key. The other columns get no declared type; common
		// columns may get only unique and not null constraints.
		sql.append(tInfo.getIdInfo().getColumnName()+" integer primary key ,");
		for(CommonColumnInfo commonColumnInfo:tInfo.getCommonColumnInfos()){
			sql.append(commonColumnInfo.getColumnName());
			if(commonColumnInfo.isUnique()){
				sql.append(" unique");
			};
			if(!commonColumnInfo.isNullable()){
				sql.append(" not null");
			}
			sql.append(",");
		}
		for(OneToOneInfo oneToOneInfo:tInfo.getOneToOneInfos()){
			sql.append(oneToOneInfo.getColumnName());
			sql.append(",");
		}
		for(ManyToOneInfo manyToOneInfo:tInfo.getManyToOneInfos()){
			sql.append(manyToOneInfo.getColumnName());
			sql.append(",");
		}
		// The id column always adds at least one comma, so there is always a trailing comma to
		// remove.
		sql.deleteCharAt(sql.length()-1);
		sql.append(")");
		return sql.toString();
	}
	
	public static String produceDeleteSql(TableInfo tInfo){
		return "delete from "+tInfo.getTableName()+" where "+tInfo.getIdInfo().getColumnName()+"=?";
	}
	
	public static String produceInsertSql(TableInfo tInfo){
		StringBuffer sql = new StringBuffer();
		sql.append("insert into "+tInfo.getTableName()+"(");
		// Placeholders follow the same order: id, then common columns, then one-to-one columns.
		// Many-to-one columns are not listed.
		sql.append(tInfo.getIdInfo().getColumnName()+",");
		for(CommonColumnInfo commonColumnInfo : tInfo.getCommonColumnInfos()){
			sql.append(commonColumnInfo.getColumnName()+",");
		}
		for(OneToOneInfo oneToOneInfo:tInfo.getOneToOneInfos()){
			sql.append(oneToOneInfo.getColumnName()+",");
		}
		sql.deleteCharAt(sql.length()-1);
		sql.append(") values (");
		sql.append("?,");
		for(int i=0;i<tInfo.getCommonColumnInfoSize();i++){
			sql.append("?,");
		}
		for(OneToOneInfo oneToOneInfo:tInfo.getOneToOneInfos()){
			sql.append("?,");
		}
		sql.deleteCharAt(sql.length()-1);
		sql.append(")");
		return sql.toString();
	}
	
	public static String produceQueryMaxSequeceSql(TableInfo tInfo){
		return "select max("+tInfo.getIdInfo().getColumnName()+") from "+tInfo.getTableName();
	}
	
	public static String produceSelectAllCloumnSql(TableInfo tInfo){
		return "select * from "+tInfo.getTableName()+" where "+tInfo.getIdInfo().getColumnName()+"=?";
	}
	
	public static String produceUpdateSql(TableInfo tInfo){
		StringBuffer sql =new StringBuffer();
		sql.append("update "+tInfo.getTableName()+" set ");
		for (CommonColumnInfo ci : tInfo.getCommonColumnInfos()) {
			sql.append(ci.getColumnName() + "=?,");
		}
		sql.deleteCharAt(sql.length()-1);
		// The id placeholder comes last, so its argument must follow the values of all common
		// columns.
		sql.append(" where "+tInfo.getIdInfo().getColumnName()+"=?");
		return sql.toString();
	}
	
}
