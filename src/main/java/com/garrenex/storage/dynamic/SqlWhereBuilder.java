/*
 * Builds SQL where text by appending clauses to a seed of 1=1, so every clause, the first
 * included, can begin with and. For example builder().andWhere("age", SqlOperator.ge,
 * "18").build() gives 1=1 and age >= '18'. Instances come only from builder(), and each method
 * changes and returns the same instance.
 */
package com.garrenex.storage.dynamic;

import android.text.TextUtils;

public class SqlWhereBuilder {
    private StringBuilder _where;
    private SqlWhereBuilder() {
        this._where = new StringBuilder("1=1");
    }

    public static SqlWhereBuilder builder() {
        return new SqlWhereBuilder();
    }

    /**
     * Maps each operator to its SQL symbol; a null operator yields an empty string.
     */
    String _operator(SqlOperator operator) {
        String op = "";
        if (operator == SqlOperator.eq) {
            op = "=";
        } else if (operator == SqlOperator.ge) {
            op = ">=";
        } else if (operator == SqlOperator.le) {
            op = "<=";
        } else if (operator == SqlOperator.gt) {
            op = ">";
        } else if (operator == SqlOperator.lt) {
            op = "<";
        } else if (operator == SqlOperator.ne) {
            op = "!=";
        }
        return op;
    }

    /**
     * 添加判断
     * @param column 字段
     * @param operator 运算符
     * @param value 值
     */
    public SqlWhereBuilder andWhere(String column, SqlOperator operator, String value) {
        // A missing column, operator or value skips the clause silently instead of failing.
        if (TextUtils.isEmpty(column)
                || operator == null
                || TextUtils.isEmpty(value)) {
            return this;
        }
        // 单引号转义，避免值中的引号破坏语句
        this._where.append(" and ")
                .append(column)
                .append(" ")
                .append(_operator(operator))
                .append(String.format(" '%s'", value.replace("'", "''")));

        return this;
    }

    /**
     * 定义or子句判断，传递的SqlWhereBuilder中的参数将被执行为一个整体的判断语句
     * @param or 子句判断的对象
     */
    public SqlWhereBuilder orWhere(SqlWhereBuilder or) {
        // The other builder's text goes in parentheses after or; since SQL binds and before or,
        // 1=1 and a = '1' or (1=1 and b = '2') matches when either whole group holds.
        if (or != null) {
            this._where.append(" or (")
                    .append(or._where.toString())
                    .append(")");
        }
        return this;
    }

    /**
     * 直接传入条件
     */
    public SqlWhereBuilder andConditionWhere(String condition) {
        if (TextUtils.isEmpty(condition)) {
            return this;
        }
        // The condition is appended verbatim, with no quoting.
        this._where.append(" and ")
                .append(condition);
        return this;
    }

    public String build() {
        return this._where.toString();
    }
}
