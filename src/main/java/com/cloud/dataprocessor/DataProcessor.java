/*
 * Runs as an annotation processor: in each round that carries its annotations, it hands the
 * elements with the three top-level annotations to three generators, one for web bridges declared
 * on methods, one for greenDAO entity helpers and one for dynamic-table schemas. The nested and
 * field annotations are listed so that the processor also claims them.
 */
package com.cloud.dataprocessor;

import com.cloud.dataprocessor.annotations.CorrelationMethod;
import com.cloud.dataprocessor.annotations.DynamicDbEntity;
import com.cloud.dataprocessor.annotations.GreenEntryAnno;
import com.cloud.dataprocessor.annotations.IdInDb;
import com.cloud.dataprocessor.annotations.IndexInDb;
import com.cloud.dataprocessor.annotations.JsBridgeMethod;
import com.cloud.dataprocessor.annotations.PropertyInDb;
import com.cloud.dataprocessor.annotations.RegisterBridges;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;

/**
 * 注解处理入口：把标注的元素交给桥接、greenDAO实体和动态表三个生成器
 * (注册于META-INF/services/javax.annotation.processing.Processor)
 */
public class DataProcessor extends AbstractProcessor {

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // The names listed here decide which rounds reach process with a non-empty annotation set.
        Set<String> types = new LinkedHashSet<String>();
        types.add(RegisterBridges.class.getCanonicalName());
        types.add(JsBridgeMethod.class.getCanonicalName());
        types.add(CorrelationMethod.class.getCanonicalName());
        types.add(GreenEntryAnno.class.getCanonicalName());
        types.add(DynamicDbEntity.class.getCanonicalName());
        types.add(PropertyInDb.class.getCanonicalName());
        types.add(IdInDb.class.getCanonicalName());
        types.add(IndexInDb.class.getCanonicalName());
        return types;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Reports the running compiler's own latest version, so newer source levels build without
        // a version-mismatch warning.
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Later rounds, such as the ones over generated files, can arrive with no matching
        // annotations; false leaves them unclaimed and generates nothing.
        if (annotations.isEmpty()) {
            return false;
        }

        // Each generator has its environment field set before its generate call, and it receives
        // only the elements that carry its own annotation.
        BridgeProcessor bridgeProcessor = new BridgeProcessor();
        bridgeProcessor.processingEnvironment = processingEnv;
        bridgeProcessor.genBridgeSyntheticElements(processingEnv.getFiler(), roundEnv.getElementsAnnotatedWith(RegisterBridges.class));

        DbEntryProcessor entryProcessor = new DbEntryProcessor();
        entryProcessor.processingEnvironment = processingEnv;
        entryProcessor.genEntryElements(processingEnv.getFiler(), roundEnv.getElementsAnnotatedWith(GreenEntryAnno.class));

        DbDynamicEntryProcessor dynamicEntryProcessor = new DbDynamicEntryProcessor();
        dynamicEntryProcessor.processingEnvironment = processingEnv;
        dynamicEntryProcessor.genDirectoryNameElements(processingEnv.getFiler(), roundEnv.getElementsAnnotatedWith(DynamicDbEntity.class));
        // True claims the listed annotations, so later processors are not asked to handle them.
        return true;
    }
}
