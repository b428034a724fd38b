package com.telrivik.castscreenv2

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** The linked resource table holds every id of both hand-kept R classes at its value, under its type and name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceTableTest {

    @Test
    fun everyHandKeptIdIsInTheTable() {
        val res = RuntimeEnvironment.getApplication().resources
        val wrong = mutableListOf<String>()
        var count = 0
        for (r in listOf(com.telrivik.castscreenv2.R::class.java, com.melrovik.libads.R::class.java)) {
            for (type in r.declaredClasses) for (field in type.declaredFields) {
                if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
                val id = field.getInt(null)
                count++
                val found = try {
                    res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_')
                } catch (e: Exception) {
                    "nothing"
                }
                if (found != type.simpleName + "/" + field.name) {
                    wrong += "${r.name}.${type.simpleName}.${field.name} = 0x${Integer.toHexString(id)}: $found"
                }
            }
        }
        assertEquals("of $count ids:\n" + wrong.joinToString("\n"), emptyList<String>(), wrong)
    }
}
