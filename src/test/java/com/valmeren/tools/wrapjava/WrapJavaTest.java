/*
 * Runs the WrapJava generator on JDK classes and checks the text of the C++ header and source it
 * writes. Each file is named J_ plus the class name with dots turned into underscores, and guarded
 * against double inclusion. Wrapper methods look up the Java method by its Java name and JNI
 * signature, with static methods using GetStaticMethodID. Classes the generated code refers to are
 * collected in getRefClassList. When a header for the class is already on the search path, run
 * returns false and writes nothing.
 */
package com.valmeren.tools.wrapjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * WrapJava behind its licence check: the C++ header and source it writes for JDK classes.
 */
public class WrapJavaTest {

    /**
     * Each test gets its own empty folder, so the file checks and the empty-directory count in the
     * reuse test see only that test's output.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void wrapsOneClass() throws Exception {
        File dir = tmp.newFolder();
        // The first argument names the class to wrap and the fourth is the output directory.
        WrapJava generator = new WrapJava("java.util.zip.CRC32", false, null, dir.getPath(), null, null,
                false, true, true, false, false);
        assertTrue(generator.run());

        // java.util.zip.CRC32 becomes J_java_util_zip_CRC32, the prefix and underscores also used
        // in the guard and the class name.
        String h = read(new File(dir, "J_java_util_zip_CRC32.h"));
        assertTrue(h.contains("#ifndef _J_java_util_zip_CRC32_H_"));
        // The wrapper of the implemented interface is included because the generated class derives
        // from it.
        assertTrue(h.contains("#include \"J_java_util_zip_Checksum.h\""));
        // extends Object and implements Checksum: the wrapper derives from the interface wrapper only
        assertTrue(h.contains("class J_java_util_zip_CRC32: public J_java_util_zip_Checksum"));
        assertTrue(h.contains("\tJ_java_util_zip_CRC32(void);"));
        assertTrue(h.contains("\tvirtual jlong getValue(void) const;"));
        assertTrue(h.contains("\tvirtual void update(jbyteArray p0, jint p1, jint p2) const;"));
        // A parameter of a wrapped class type is taken as a const reference to its wrapper, and
        // the source casts it to jobject for the call.
        assertTrue(h.contains("\tvirtual void update(const J_java_nio_ByteBuffer& p0) const;"));

        String cpp = read(new File(dir, "J_java_util_zip_CRC32.cpp"));
        assertTrue(cpp.contains("WrapperRoot::getJavaClass (env, \"java/util/zip/CRC32\")"));
        assertTrue(cpp.contains("env->GetMethodID (getJavaClass (env), \"<init>\", \"()V\")"));
        // The JNI signature ([BII)V stands for a byte array, two ints and a void result.
        assertTrue(cpp.contains("env->GetMethodID (getJavaClass (env), \"update\", \"([BII)V\")"));
        assertTrue(cpp.contains("env->CallVoidMethod(*this, methodID, p0, p1, p2);"));
        assertTrue(cpp.contains("env->GetMethodID (getJavaClass (env), \"update\", \"(Ljava/nio/ByteBuffer;)V\")"));
        assertTrue(cpp.contains("env->CallVoidMethod(*this, methodID, (jobject) p0);"));
        assertTrue(cpp.contains("jlong retVal = env->CallLongMethod(*this, methodID);"));
        // The constructor builds the Java object through newObject000 for WrapperRoot and passes a
        // null jobject to the interface base.
        assertTrue(cpp.contains(": WrapperRoot (local = newObject000 ()), J_java_util_zip_Checksum ((jobject) 0)"));
        // ByteBuffer is recorded because update takes one as a parameter.
        assertTrue(generator.getRefClassList().containsKey(java.nio.ByteBuffer.class));
    }

    @Test
    public void staticMethodsKeywordNamesAndEIBStrings() throws Exception {
        File dir = tmp.newFolder();
        // Differs from the first test's arguments only in the fourth of the last five booleans; in
        // this run String parameters and results are written as EIBString.
        new WrapJava("java.lang.Integer", false, null, dir.getPath(), null, null, false, true, true, true, false).run();

        String h = read(new File(dir, "J_java_lang_Integer.h"));
        // min and max clash with C++ macros and get an underscore; the JNI lookup keeps the Java name
        assertTrue(h.contains("\tstatic jint _min(jint p0, jint p1);"));
        assertTrue(h.contains("\tstatic jint parseInt(const EIBString& p0);"));
        assertTrue(h.contains("\tstatic EIBString toHexString(jint p0);"));

        String cpp = read(new File(dir, "J_java_lang_Integer.cpp"));
        assertTrue(cpp.contains("jint J_java_lang_Integer::_min(jint p0, jint p1)"));
        // The C++ method is _min, but the lookup still uses the Java name min and the signature
        // (II)I.
        assertTrue(cpp.contains("env->GetStaticMethodID (getJavaClass (env), \"min\", \"(II)I\")"));
        assertTrue(cpp.contains("env->GetStaticMethodID (getJavaClass (env), \"parseInt\", \"(Ljava/lang/String;)I\")"));
        // An EIBString argument is passed to JNI as its jstring, cast to jobject.
        assertTrue(cpp.contains("env->CallStaticIntMethod (getJavaClass (env), methodID, (jobject) (p0.getJstring()));"));
        assertTrue(cpp.contains("jobject retVal = env->CallStaticObjectMethod (getJavaClass (env), methodID, p0);"));
        assertTrue(cpp.contains("#include \"EIBString.h\""));
    }

    @Test
    public void existingWrapperOnTheSearchPathIsReused() throws Exception {
        File out = tmp.newFolder();
        File search = tmp.newFolder();
        // An empty header file is enough: only the file's presence on the search path is needed
        // for reuse.
        assertTrue(new File(search, "J_java_lang_Number.h").createNewFile());
        Vector path = new Vector();
        path.add(search.getPath());

        WrapJava generator = new WrapJava("java.lang.Number", false, null, out.getPath(), path, null,
                false, true, true, false, false);
        // Nothing is generated for a reused wrapper, so the output folder stays empty and no
        // referenced classes are collected.
        assertFalse(generator.run());
        assertEquals(0, out.list().length);
        assertTrue(generator.getRefClassList().isEmpty());
    }

    private static String read(File f) throws IOException {
        // Reads with the platform default charset, the same one the generated text is compared in.
        return new String(Files.readAllBytes(f.toPath()), Charset.defaultCharset());
    }
}
