/*
 * For each annotated entity class, writes a <Name>Schema class in the same package. getSchemaData
 * returns the table name and database key from @DynamicDbEntity. getFields builds a FieldItem for
 * each @PropertyInDb field, with its column name, Java name, length, key and index flags and a
 * lower-case type name. genSchemaEntry writes the class frame, and genSchema and genField append
 * their parts to the same StringBuilder in order.
 */
package com.cloud.dataprocessor;

import com.cloud.dataprocessor.annotations.DynamicDbEntity;
import com.cloud.dataprocessor.annotations.IdInDb;
import com.cloud.dataprocessor.annotations.IndexInDb;
import com.cloud.dataprocessor.annotations.PropertyInDb;

import java.util.List;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.PackageElement;

/**
 * 为实现{@link DynamicDbEntity}动态注解的实体类，自动生成拥有元数据的静态类
 *
 */
public class DbDynamicEntryProcessor extends BaseGenerator {

    /**
     * Only CLASS elements get a schema; interfaces, enums and other kinds are skipped.
     */
    public void genDirectoryNameElements(Filer filer, Set<? extends Element> dynamicDbElements) {
        if (dynamicDbElements == null || dynamicDbElements.isEmpty()) {
            return;
        }

        for (Element element : dynamicDbElements) {
            if (element.getKind() != ElementKind.CLASS) {
                continue;
            }

            genSchemaEntry(filer, element);
        }
    }

    private void genSchemaEntry(Filer filer, Element element) {
        // Takes the enclosing package and the simple name. "com.app.User" gives package com.app and
        // class UserSchema, generated in the entity's own package.
        Element enclosing = element.getEnclosingElement();
        // Walks past enclosing classes, so a nested Outer.Inner still gets Outer's package, and
        // the generated class is named InnerSchema.
        while (enclosing.getKind() != ElementKind.PACKAGE) {
            enclosing = enclosing.getEnclosingElement();
        }
        String packageName = ((PackageElement) enclosing).getQualifiedName().toString();
        String elementName = element.getSimpleName().toString();

        StringBuilder sb = new StringBuilder();
        // For the default package, the package line is left out and the class name is used
        // unqualified.
        if (!packageName.isEmpty()) {
            sb.append("package ");
            sb.append(packageName);
            sb.append(";\n\n");
        }

        // 引用
        sb.append("import com.garrenex.storage.dynamic.SchemaData;\n");
        sb.append("import com.garrenex.storage.beans.FieldItem;\n\n");
        sb.append("import java.util.LinkedList;\n");
        sb.append("import java.util.List;\n\n");

        // 类声明，需和实体类同在一个包下面
        String genClassName = String.format("%sSchema", elementName);
        sb.append("public class ");
        sb.append(genClassName);
        sb.append(" {\n\n");

        // genSchema
        genSchema(sb, element);

        // getFields
        sb.append("    public List<FieldItem> getFields() {\n");
        sb.append("        List<FieldItem> fieldItems = new LinkedList<>();\n");
        // getEnclosedElements also returns methods and constructors, and isField keeps only fields
        // and enum constants. genField then skips fields without @PropertyInDb.
        List<? extends Element> fields = element.getEnclosedElements();
        for (Element field : fields) {
            if (!field.getKind().isField()) {
                continue;
            }

            genField(sb, field);
        }
        sb.append("        return fieldItems;\n");
        // 结束getFields
        sb.append("    }");

        sb.append("\n}");

        String genQualifiedName = packageName.isEmpty() ? genClassName : String.format("%s.%s", packageName, genClassName);
        // Passing the entity as the originating element ties the generated file to that class.
        super.generateCode(filer, genQualifiedName, sb.toString(), element);
    }

    private void genField(StringBuilder sb, Element field) {
        PropertyInDb property = field.getAnnotation(PropertyInDb.class);
        if (property == null) {
            return;
        }

        // The emitted chain relies on each FieldItem setter returning the FieldItem.
        sb.append("        fieldItems.add(new FieldItem()");

        // 名称
        sb.append(".setName(\"");
        sb.append(property.nameInDb());
        sb.append("\")");

        // 定义名称
        sb.append(".setDefineName(\"");
        sb.append(field.getSimpleName());
        sb.append("\")");

        // 长度
        sb.append(".setLength(");
        sb.append(property.length());
        sb.append(")");

        // 是否自增主键
        IdInDb idInDb = field.getAnnotation(IdInDb.class);
        // Primary key and autoincrement are only set when @IdInDb is present; otherwise FieldItem
        // keeps its own defaults.
        if (idInDb != null) {
            sb.append(".setPrimary(true)");
            sb.append(".setAutoincrement(");
            sb.append(idInDb.autoincrement());
            sb.append(")");
        }

        // 索引
        IndexInDb indexInDb = field.getAnnotation(IndexInDb.class);
        if (indexInDb != null) {
            sb.append(".setUnique(");
            sb.append(indexInDb.unique());
            sb.append(")");
        }

        // 类型
        String type = field.asType().toString().replaceAll("<.*>", "");
        type = type.substring(type.lastIndexOf(".") + 1);
        sb.append(".setType(\"");
        sb.append(type.toLowerCase());
        sb.append("\")");

        sb.append(");\n");
    }

    private void genSchema(StringBuilder sb, Element element) {
        DynamicDbEntity dynamicDbEntity = element.getAnnotation(DynamicDbEntity.class);
        if (dynamicDbEntity == null) {
            // 没有注解时不生成getSchemaData
            return;
        }

        sb.append("    public SchemaData getSchemaData(){\n");
        sb.append("        SchemaData schemaData = new SchemaData();\n");
        sb.append("        schemaData.setTableName(\"");
        sb.append(dynamicDbEntity.nameInDb());
        sb.append("\");\n");
        sb.append("        schemaData.setDatabaseKey(\"");
        sb.append(dynamicDbEntity.databaseTagKey());
        sb.append("\");\n");
        sb.append("        return schemaData;\n");
        sb.append("    }\n\n");
    }

}
