/*
 * Turns an entity object into SQL strings by reflection: an insert, an update and a delete by ID,
 * each with placeholders, while the caller's lstV list is filled with the matching parameter
 * values in order. getFileds walks the class hierarchy from the topmost ancestor down to the
 * object's own class and, for each declared field, adds a column name to lstF and the getter's
 * value, converted to a string, to lstV at the same position. The table name comes from the
 * class's Table annotation. Each public method also logs a second form of the statement with the
 * values quoted inline.
 */
package com.welteria.entity.sql.ref;

import com.welteria.common.constant.YAJAConstant;
import com.welteria.common.util.YAJAUtil;
import com.welteria.validator.inter.IsFiled;
import com.welteria.validator.inter.Table;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * 功  能：类对表操作
 * 类名  称：ClassRefTable
 */
public class ClassRefTable {
    
    /**
     * 日志
     */
    private static final Logger LOGER=Logger.getLogger(ClassRefTable.class);

    /**
     * 生成insert sql语句，lstV中填入对应的参数值
     */
    public String getSaveSql(Object obj, List<String> lstV) throws IllegalAccessException,
            IllegalArgumentException, InvocationTargetException, IntrospectionException {
        // lstF is filled in step with lstV, so index i in both lists describes the same field;
        // every later loop relies on that alignment.
        List<String> lstF = new ArrayList<String>();
        StringBuffer sb = new StringBuffer(32);
        StringBuffer sbv = new StringBuffer(32);
        // sb collects the upper-cased column names, sbv one placeholder per column, and sbt the
        // same values wrapped in single quotes, which is used only for the log line.
        StringBuffer sbt = new StringBuffer(32);
        /* 获取table名 */
        String tableName = getTableName(obj.getClass());
        /* 获取属性 */
        getFileds(obj, lstF, lstV);

        /* 添加列名 */
        for (int index = 0; index < lstF.size(); index++) {
            // The first column is written without a leading comma; e.g. fields id and name give
            // the columns ID and NAME joined by the comma constant, with two placeholders.
            if (index == 0) {
                sb.append(lstF.get(index).toUpperCase());
                sbv.append(YAJAConstant.CHARACTER_QUESTION);
                // Values that YAJAUtil.isEmpty flags are written back into lstV as empty strings,
                // so the caller's parameter list is changed, not only the logged text.
                lstV.set(index, YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index));
                sbt.append("'" + (YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index)) + "'");
            } else {
                sb.append(YAJAConstant.CHARACTER_COMMA + lstF.get(index).toUpperCase());
                sbv.append(",?");
                lstV.set(index, YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index));
                sbt.append(",'" + (YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index)) + "'");
            }
        }
        /* 生成sql语句 */
        String reValue = YAJAUtil.formateString(YAJAConstant.SQL_INSERT_TEMPLET,
                tableName, sb.toString(), sbv.toString());
        // The logged statement carries the quoted values from sbt where the returned statement has
        // placeholders; only the placeholder form is returned.
        LOGER.info(YAJAUtil.formateString(YAJAConstant.SQL_INSERT_TEMPLET, tableName,
                sb.toString(), sbt.toString()));
        return reValue;
    }

    /**
     * 生成update sql语句，lstV中填入对应的参数值
     */
    public String getUpdateSql(Object obj, List<String> lstV) throws IllegalAccessException,
            IllegalArgumentException, InvocationTargetException, IntrospectionException {
        List<String> lstF = new ArrayList<String>();
        /* 获取table名 */
        String tableName = getTableName(obj.getClass());
        /* 获取属性 */
        getFileds(obj, lstF, lstV);

        /* 不修改创建时间和创建者 */
        for (int index = lstF.size() - 1; index > -1; index--) {
            if (YAJAConstant.COLUMN_CREATETIME.equals(lstF.get(index).toUpperCase())
                    || YAJAConstant.COLUMN_CREATEID.equals(lstF.get(index).toUpperCase())) {
                lstF.remove(index);
                // The value is removed at the same index as the column name so both lists stay
                // aligned.
                lstV.remove(index);
            }
        }

        /* 生成sql语句 */
        return getUpdateSql(lstF, lstV, tableName);
    }

    /**
     * 生成按ID删除的sql语句，lstV中填入ID参数值
     */
    public String getDeleteSql(Object obj, List<String> lstV) throws IllegalAccessException,
            IllegalArgumentException, InvocationTargetException, IntrospectionException {
        List<String> lstF = new ArrayList<String>();
        StringBuffer sbv = new StringBuffer(32);
        /* 获取table名 */
        String tableName = getTableName(obj.getClass());
        /* 获取属性 */
        getFileds(obj, lstF, lstV);

        /* 生成sql语句 */
        for (int index = 0; index < lstF.size(); index++) {
            // Only the first column whose upper-cased name is ID is used; the break stops at that
            // match.
            if ("ID".equals(lstF.get(index).toUpperCase())) {
                String id = YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index);
                /* 生成删除条件 */
                sbv.append("'" + id + "'");
                /* 值列表只留ID值 */
                lstV.clear();
                // After the clear, lstV holds exactly one parameter, the ID, to match the single
                // placeholder passed to the delete template.
                lstV.add(id);
                break;
            }
        }
        /* 生成sql语句 */
        String reValue = YAJAUtil.formateString(YAJAConstant.SQL_DELETE_TEMPLET, tableName,
                YAJAConstant.CHARACTER_QUESTION);
        // If no column is named ID, sbv stays empty and lstV still holds every field value
        // gathered by getFileds.
        LOGER.info(YAJAUtil.formateString(YAJAConstant.SQL_DELETE_TEMPLET, tableName, sbv
                .toString()));
        return reValue;
    }

    /**
     * 获取属性
     * 
     * @param obj 对象
     * @param lstF 属性列表
     * @param lstV 属性对应值列表
     * @throws IllegalAccessException 参数访问异常
     * @throws IllegalArgumentException 参数异常
     * @throws InvocationTargetException 参数调用异常
     * @throws IntrospectionException 参数反映射异常
     */
    private void getFileds(Object obj, List<String> lstF, List<String> lstV)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException,
            IntrospectionException {
        /* 清空属性列表和值列表 */
        lstF.clear();
        // Both lists are emptied first, so anything the caller had put in lstV is discarded.
        lstV.clear();
        /* 判断是否有父类 */
        if (obj.getClass().getSuperclass() != null) {
            // Superclass fields are collected before the object's own fields, so inherited columns
            // come first in the statement.
            getParentFields(obj.getClass().getSuperclass(), obj, lstF, lstV);
        }
        /* 通过反射获取类中的属性 */
        Field[] fields = obj.getClass().getDeclaredFields();
        /* 获取属性 */
        addFiled(obj, obj.getClass(), lstF, lstV, fields);
    }

    /**
     * 获取父类属性和值
     * 
     * @param cls 类对象
     * @param obj 对象
     * @param lstF 属性列表
     * @param lstV 属性值列表
     * @throws IllegalAccessException 访问异常
     * @throws IllegalArgumentException 参数异常
     * @throws InvocationTargetException 参数调用异常
     * @throws IntrospectionException 参数反映射异常
     */
    private void getParentFields(Class<?> cls, Object obj, List<String> lstF, List<String> lstV)
            throws IllegalAccessException, IllegalArgumentException, InvocationTargetException,
            IntrospectionException {
        /* 判断是否有父类 */
        if (cls.getSuperclass() != null) {
            // The recursion climbs to the topmost ancestor before adding anything, so for Child
            // extends Base the order is Object (no declared fields), then Base, then Child.
            getParentFields(cls.getSuperclass(), obj, lstF, lstV);
        }
        /* 通过反射获取类中的属性 */
        Field[] fields = cls.getDeclaredFields();
        /* 获取属性 */
        addFiled(obj, cls, lstF, lstV, fields);
    }

    /**
     * 获取属性
     * 
     * @param obj 对象
     * @param cls 对象class
     * @param lstF 属性列表
     * @param lstV 属性值列表
     * @param fields 反射获取的属性列表
     * @throws IllegalAccessException 参数访问异常
     * @throws IllegalArgumentException 参数异常
     * @throws InvocationTargetException 参数调用异常
     * @throws IntrospectionException 参数反射异常
     */
    private void addFiled(Object obj, Class<?> cls, List<String> lstF, List<String> lstV,
            Field[] fields) throws IllegalAccessException, IllegalArgumentException,
            InvocationTargetException, IntrospectionException {
        for (int index = 0; index < fields.length; index++) {
            // serialVersionUID and the three constant names below are skipped by name and get
            // neither a column nor a value.
            if ("serialVersionUID".equals(fields[index].getName())) {
                continue;
            }
            if ("TIMEZONE".equals(fields[index].getName())
                    || "DATE_TIME_FORMAT".equals(fields[index].getName())
                    || "DATE_FORMAT".equals(fields[index].getName())) {
                continue;
            }
            // 获取定义的注解
            Annotation[] annotations = fields[index].getAnnotations();
            /* 判断注解是否为空或null */
            if (annotations.length == 0 || annotations == null) {
                // A field with no annotations is added under its own name.
                addFiled(obj, cls, lstF, lstV, fields[index]);
            }
            /* 获取IsFiled类型的注解，添加属性和值 */
            for (int j = 0; j < annotations.length; j++) {
                // Only the first IsFiled annotation counts; the break also keeps the fallback
                // below from adding the same field a second time.
                if (annotations[j] instanceof IsFiled) {
                    IsFiled isF = (IsFiled) annotations[j];
                    addFiled(obj, cls, lstF, lstV, fields[index], isF);
                    break;
                }
                // Reached only when the last annotation is not IsFiled and none before it was, so
                // a field carrying only other annotations is still added under its own name.
                if (j == annotations.length - 1) {
                    addFiled(obj, cls, lstF, lstV, fields[index]);
                }
            }
        }
    }

    /**
     * 添加属性
     * 
     * @param obj 对象
     * @param cls 对象class
     * @param lstF 属性列表
     * @param lstV 属性值列表
     * @param field 当前属性
     * @param isF 属性注解
     * @throws IllegalAccessException 参数访问异常
     * @throws IllegalArgumentException 参数异常
     * @throws InvocationTargetException 参数调用异常
     * @throws IntrospectionException 参数反映射异常
     */
    private void addFiled(Object obj, Class<?> cls, List<String> lstF, List<String> lstV,
            Field field, IsFiled isF) throws IllegalAccessException, IllegalArgumentException,
            InvocationTargetException, IntrospectionException {
        /* 注解为null或标记为排除时不添加；注解未设置列名则使用属性名作为列名 */
        if (isF == null) {
            // A field that is skipped here is added to neither list, which keeps lstF and lstV
            // aligned.
            return;
        }
        if (isF.except()) {
            return;
        }
        if (!"".equals(isF.name()) && isF.name() != null) {
            // A non-empty name in the annotation overrides the field name as the column name.
            lstF.add(isF.name());
        } else {
            lstF.add(field.getName());
        }
        addFiled(obj, cls, lstV, field);
    }

    /**
     * 添加属性
     * 
     * @param obj 对象
     * @param cls 对象class
     * @param lstF 属性列表
     * @param lstV 属性值列表
     * @param field 当前属性
     * @throws IllegalAccessException 参数访问异常
     * @throws IllegalArgumentException 参数异常
     * @throws InvocationTargetException 参数调用异常
     * @throws IntrospectionException 参数反映射异常
     */
    private void addFiled(Object obj, Class<?> cls, List<String> lstF, List<String> lstV,
            Field field) throws IllegalAccessException, IllegalArgumentException,
            InvocationTargetException, IntrospectionException {
        /* 若无注解或注解为null而未设置列名则使用属性名作为列名 */
        lstF.add(field.getName());
        // Adds the value in the same order as the column name just added, one entry each.
        addFiled(obj, cls, lstV, field);
    }

    /**
     * 添加属性值
     * 
     * @param obj 对象
     * @param cls 对象class
     * @param lstV 属性值列表
     * @param field 当前属性
     * @throws IllegalArgumentException 参数异常
     * @throws InvocationTargetException 参数反射调用异常
     * @throws IllegalAccessException 参数访问异常
     * @throws IntrospectionException 参数反映射异常
     */
    private void addFiled(Object obj, Class<?> cls, List<String> lstV, Field field)
            throws IntrospectionException, IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        // The descriptor is looked up on the declaring class by field name; the PropertyDescriptor
        // constructor throws IntrospectionException when that class lacks the standard getter and
        // setter pair, and the exception reaches the public caller.
        addFiled(new PropertyDescriptor(field.getName(), cls), obj, lstV, field);
    }

    /**
     * 添加属性值
     * 
     * @param pp 属性类
     * @param obj 对象
     * @param lstV 值列表
     * @param field 属性
     * @throws IntrospectionException 参数反映射异常
     * @throws IllegalAccessException 参数访问异常
     * @throws IllegalArgumentException 参数异常
     * @throws InvocationTargetException 参数调用反射异常
     */
    private void addFiled(PropertyDescriptor pp, Object obj, List<String> lstV, Field field)
            throws IntrospectionException, IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        // Only the read method is used; its result becomes the field's value.
        addFiled(pp.getReadMethod(), obj, lstV, field);
    }

    /**
     * 添加值
     * 
     * @param met 方法
     * @param obj 对象
     * @param lstV 值列表
     * @param field 属性
     * @throws IntrospectionException 参数反映射异常
     * @throws IllegalAccessException 参数访问异常
     * @throws IllegalArgumentException 参数异常
     * @throws InvocationTargetException 参数调用反射异常
     */
    private void addFiled(Method met, Object obj, List<String> lstV, Field field)
            throws IntrospectionException, IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        // The getter runs on obj, and any exception it throws arrives wrapped in
        // InvocationTargetException.
        addFiled(met.invoke(obj), lstV, field);
    }

    /**
     * 添加值
     * 
     * @param object 对象
     * @param lstV 值列表
     * @param field 属性
     * @throws IntrospectionException 参数反映射异常
     * @throws IllegalAccessException 参数访问异常
     * @throws IllegalArgumentException 参数异常
     * @throws InvocationTargetException 参数调用反射异常
     */
    private void addFiled(Object object, List<String> lstV, Field field)
            throws IntrospectionException, IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        /* 判断方法的返回值为String类型并执行添加的属性和值 */
        if (field.getType().getName().equals(String.class.getName())) {
            // Types are matched by the field's declared type name, not by the runtime value; null
            // Strings become empty strings.
            if (object == null) {
                lstV.add("");
            } else {
                lstV.add((String) object);
            }
            /* 判断方法的返回值为Integer类型并执行添加的属性和值 */
        } else if (field.getType().getName().equals(Integer.class.getName())) {
            // Numeric types turn null into "0" and other values into String.valueOf, e.g. 42 gives
            // "42" and 1.5 gives "1.5".
            if (object == null) {
                lstV.add("0");
            } else {
                lstV.add(String.valueOf(object));
            }
            /* 判断方法的返回值为int类型并执行添加的属性和值 */
        } else if (field.getType().getName().equals(int.class.getName())) {
            if (object == null) {
                lstV.add("0");
            } else {
                lstV.add(String.valueOf(object));
            }
            /* 判断方法的返回值为Long类型并执行添加的属性和值 */
        } else if (field.getType().getName().equals(Long.class.getName())) {
            if (object == null) {
                lstV.add("0");
            } else {
                lstV.add(String.valueOf(object));
            }
            /* 判断方法的返回值为long类型并执行添加的属性和值 */
        } else if (field.getType().getName().equals(long.class.getName())) {
            if (object == null) {
                lstV.add("0");
            } else {
                lstV.add(String.valueOf(object));
            }
            /* 判断方法的返回值为Double类型并执行添加的属性和值 */
        } else if (field.getType().getName().equals(Double.class.getName())) {
            if (object == null) {
                lstV.add("0");
            } else {
                lstV.add(String.valueOf(object));
            }
            /* 判断方法的返回值为double类型并执行添加的属性和值 */
        } else if (field.getType().getName().equals(double.class.getName())) {
            if (object == null) {
                lstV.add("0");
            } else {
                lstV.add(String.valueOf(object));
            }
            /* 判断方法的返回值为date类型并执行添加的属性和值 */
        } else if (field.getType().getName().equals(Date.class.getName())) {
            if (object == null) {
                lstV.add("");
            } else {
                // A new formatter is created on each call with the pattern yyyy-MM-dd HH:mm:ss, so
                // no SimpleDateFormat instance is shared; a null Date gives an empty string.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                lstV.add(df.format((Date) object));
            }
            /* 判断方法的返回值为Boolean类型并执行添加的属性和值 */
        } else if (field.getType().getName().equals(Boolean.class.getName())) {
            if (object == null) {
                // A null Boolean is stored as "false".
                lstV.add(String.valueOf(false));
            } else {
                lstV.add(String.valueOf(object));
            }
            /* 判断方法的返回值为boolean类型并执行添加的属性和值 */
        } else if (field.getType().getName().equals(boolean.class.getName())) {
            if (object == null) {
                lstV.add(String.valueOf(false));
            } else {
                lstV.add(String.valueOf(object));
            }
            /* 其他类型添加null值 */
        } else {
            // Any other type still adds an entry, null, so the column keeps a matching value slot.
            lstV.add(null);
        }
    }

    /**
     * 获取table名称
     * 
     * @param clt 类
     * @return 类对应的table名
     */
    private String getTableName(Class<?> clt) {
        /* 判断是否存在table注解并获取 */
        if (clt.isAnnotationPresent(Table.class)) {
            // Without a Table annotation the method falls through to the empty string, and the SQL
            // is built with an empty table name.
            Table table = clt.getAnnotation(Table.class);
            /* table注解是否为null */
            if (table != null) {
                return table.name();
            }
        }
        return "";
    }

    /**
     * 获得update sql语句
     * 
     * @param lstF 列表属性列表
     * @param lstV 属性对应值列表
     * @param tableName 表名
     * @return update sql语句
     */
    private String getUpdateSql(List<String> lstF, List<String> lstV, String tableName) {
        // sb holds the placeholder assignments that are returned, sbt the same assignments with
        // quoted values for the log, and sbtv the quoted ID used as the logged condition.
        StringBuffer sb = new StringBuffer(32);
        StringBuffer sbt = new StringBuffer(32);
        StringBuffer sbtv = new StringBuffer(32);
        /* 生成sql语句 */
        for (int index = 0; index < lstF.size(); index++) {
            // The first assignment has no leading comma; each one is the upper-cased column, the
            // equals constant and a placeholder.
            if (index == 0) {
                sbt.append(lstF.get(index).toUpperCase() + "= '"
                        + (YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index)) + "' ");
                sb.append(lstF.get(index).toUpperCase() + YAJAConstant.CHARACTER_EQUAL
                        + YAJAConstant.CHARACTER_QUESTION);
                // Normalizes the value at this index in place, so lstV carries empty strings
                // wherever YAJAUtil.isEmpty flagged a value.
                formatList(lstV, index);
            } else {
                sbt.append(YAJAConstant.CHARACTER_COMMA + lstF.get(index).toUpperCase() + "= '"
                        + (YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index)) + "' ");
                sb.append(YAJAConstant.CHARACTER_COMMA + lstF.get(index).toUpperCase()
                        + YAJAConstant.CHARACTER_EQUAL + YAJAConstant.CHARACTER_QUESTION);
                formatList(lstV, index);
            }
            /* 生成更新条件，ID值追加到值列表末尾 */
            if ("ID".equals(lstF.get(index).toUpperCase())) {
                sbtv.append("'" + (YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index)) + "'");
                // The ID value is appended after all column values; the loop bound is lstF.size(),
                // so appended entries are never revisited. E.g. columns ID and NAME with values 7
                // and a leave lstV as [7, a, 7].
                addList(lstV, index);
            }
        }
        /* 生成sql语句 */
        String reValue = YAJAUtil.formateString(YAJAConstant.SQL_UPDATE_TEMPLET, tableName,
                sb.toString(), YAJAConstant.CHARACTER_QUESTION);
        // Logs the update with quoted values in place of the placeholders, using the ID text
        // gathered in sbtv as the condition.
        LOGER.info(YAJAUtil.formateString(YAJAConstant.SQL_UPDATE_TEMPLET, tableName, sbt
                .toString(), sbtv.toString()));
        return reValue;
    }

    /**
     * 格式化列表中的值元素
     * 
     * @param lstV 值列表
     * @param index 要格式化的位置
     */
    private void formatList(List<String> lstV, int index) {
        // Replaces the value at index with an empty string when YAJAUtil.isEmpty flags it,
        // otherwise leaves it as it is.
        lstV.set(index, YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index));
    }

    /**
     * 向值列表中添加格式化后的值
     * 
     * @param lstV 值列表
     * @param index 要格式化添加的值的位置
     */
    private void addList(List<String> lstV, int index) {
        // Appends a copy of the value at index, applying the same empty-string rule, to the end of
        // the list.
        lstV.add(YAJAUtil.isEmpty(lstV.get(index)) ? "" : lstV.get(index));
    }
}
