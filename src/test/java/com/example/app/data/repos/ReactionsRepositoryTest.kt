/*
 * Checks ReactionsRepository against a small reaction table that the test packs into a throwaway
 * APK as assets/reactions.json, so the repository reads it through a real AssetManager and not
 * through the app's own assets. Each test builds a fresh repository over that context. One test
 * looks up reactions by their two substrates in either order, and the other checks the chains that
 * walkthroughFor and walkthroughForUpdate return for a target element.
 */
package com.example.app.data.repos

import android.app.Application
import android.content.ContextWrapper
import android.content.res.ApkAssets
import android.content.res.AssetManager
import com.example.app.data.ReactionsDataSource
import com.google.gson.Gson
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application class is used, so the app's own application class is not created for these
 * tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactionsRepositoryTest {

    /**
     * TemporaryFolder deletes its files after each test, and newFile throws if the name already
     * exists, so contextWithReactions can be called only once per test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    // Reaction 1 (5 + 7) comes first, so 5 + 5 only finds reaction 2 if quantities are compared.
    private val reactions = """
        [{"id": 1, "substrates": [{"elementId": 5, "quantity": 1}, {"elementId": 7, "quantity": 1}],
          "products": [{"elementId": 8, "quantity": 2}]},
         {"id": 2, "substrates": [{"elementId": 5, "quantity": 2}],
          "products": [{"elementId": 9, "quantity": 1}]},
         {"id": 3, "substrates": [{"elementId": 20, "quantity": 1}, {"elementId": 21, "quantity": 1}],
          "products": [{"elementId": 22, "quantity": 1}]},
         {"id": 4, "substrates": [{"elementId": 22, "quantity": 1}], "products": [{"elementId": 20, "quantity": 1}]},
         {"id": 5, "substrates": [{"elementId": 23, "quantity": 2}], "products": [{"elementId": 20, "quantity": 1}]},
         {"id": 6, "substrates": [{"elementId": 24, "quantity": 1}], "products": [{"elementId": 23, "quantity": 1}]},
         {"id": 7, "substrates": [{"elementId": 25, "quantity": 1}], "products": [{"elementId": 24, "quantity": 1}]}]
    """

    @Test
    fun findsTheReactionForTwoCollidingElements() {
        val repository = ReactionsRepository(ReactionsDataSource(contextWithReactions(), Gson()))

        // Element 5 appears in both reaction 1 and reaction 2, and only reaction 2 needs two of
        // it.
        assertEquals(2, repository.findReaction(5, 5)?.id)
        assertEquals(1, repository.findReaction(5, 7)?.id)
        // The argument order does not matter: 7 + 5 finds the same reaction as 5 + 7.
        assertEquals(1, repository.findReaction(7, 5)?.id)
        // Reaction 1 needs one 7, not two, so 7 + 7 matches nothing.
        assertNull(repository.findReaction(7, 7))
    }

    @Test
    fun walkthroughsEndOnACycleAndSkipTheChainThatLoopsBack() {
        val repository = ReactionsRepository(ReactionsDataSource(contextWithReactions(), Gson()))

        // 22 comes from 20 + 21, and the first way to 20 needs 22 again.
        assertEquals(listOf(3, 4), repository.walkthroughFor(22, mutableListOf()).map { it.id })
        // Making 20 from 22 loops back to 20, so the longer chain from 25 is the way.
        assertEquals(listOf(5, 6, 7), repository.walkthroughForUpdate(20, mutableListOf()).map { it.id })
    }

    /**
     * Writes the JSON as a zip entry under assets/ so that ApkAssets can load the file as an APK.
     * It then wraps the Robolectric application in a ContextWrapper whose getAssets returns an
     * AssetManager built from that APK alone.
     */
    private fun contextWithReactions(): ContextWrapper {
        val apk = folder.newFile("reactions.apk")
        // use closes the stream, which finishes the zip's central directory before ApkAssets reads
        // the file.
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/reactions.json"))
            it.write(reactions.toByteArray())
        }
        val assets = AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.path)).build()
        return object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getAssets(): AssetManager = assets
        }
    }
}
