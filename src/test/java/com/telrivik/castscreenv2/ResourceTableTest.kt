/*
 * Checks two things about the resources of the app and of libads. First, every int constant in
 * their R classes must resolve in the linked resource table to the same type and entry name.
 * Second, every layout must inflate with the app theme. Ids that don't match are collected and
 * reported together, so one failure lists them all.
 */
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
                // Only static int fields are ids. Int arrays, such as styleable groups, are
                // skipped.
                if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
                val id = field.getInt(null)
                count++
                val found = try {
                    // Dots in entry names become underscores, as they do in R field names. For
                    // example, the style Theme.CastScreenV2 is looked up as Theme_CastScreenV2.
                    res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_')
                } catch (e: Exception) {
                    "nothing"
                }
                // An id must come back as its own class and field name: R.layout.x must resolve to
                // layout/x. An id the table lacks shows up as "nothing".
                if (found != type.simpleName + "/" + field.name) {
                    wrong += "${r.name}.${type.simpleName}.${field.name} = 0x${Integer.toHexString(id)}: $found"
                }
            }
        }
        // The message leads with the number of ids checked, then lists each mismatch with its hex
        // value.
        assertEquals("of $count ids:\n" + wrong.joinToString("\n"), emptyList<String>(), wrong)
    }

    /**
     * Every layout inflates with the app theme: through its binding class where it has one (which also checks that
     * the views the binding looks up are there, of their classes), and the notification layouts as RemoteViews.
     */
    @Test
    fun everyLayoutInflatesWithTheAppTheme() {
        val context = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.telrivik.castscreenv2.R.style.Theme_CastScreenV2)
        val inflater = android.view.LayoutInflater.from(context)
        var bound = 0
        for (r in listOf(com.telrivik.castscreenv2.R.layout::class.java, com.melrovik.libads.R.layout::class.java)) {
            for (field in r.declaredFields) {
                val name = field.name
                val id = field.getInt(null)
                // Notification layouts are applied as RemoteViews, inflated into a FrameLayout
                // parent.
                if (name.startsWith("notification_layout") || name.startsWith("layout_noti_")) {
                    android.widget.RemoteViews(context.packageName, id).apply(context, android.widget.FrameLayout(context))
                    continue
                }
                // The binding class name comes from the layout name. For example, activity_main
                // becomes ActivityMainBinding, looked up in both databinding packages.
                val binding = (name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding").let { cls ->
                    listOf("com.telrivik.castscreenv2.databinding.", "com.melrovik.libads.databinding.")
                        .firstNotNullOfOrNull { runCatching { Class.forName(it + cls) }.getOrNull() }
                }
                // The static inflate(LayoutInflater) overload, the only one taking a single
                // parameter.
                val inflate = binding?.methods?.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }
                // item_language layouts skip their binding and go through plain inflation.
                if (inflate != null && !name.startsWith("item_language")) { inflate.invoke(null, inflater); bound++ }
                else inflater.inflate(id, android.widget.FrameLayout(context), false)
            }
        }
        // Guards against a broken name mapping, which would quietly send every layout through
        // plain inflation.
        assert(bound > 80) { "only $bound layouts went through a binding class" }
    }
}
