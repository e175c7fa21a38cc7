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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactionsRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    // Reaction 1 (5 + 7) comes first, so 5 + 5 only finds reaction 2 if quantities are compared.
    private val reactions = """
        [{"id": 1, "substrates": [{"elementId": 5, "quantity": 1}, {"elementId": 7, "quantity": 1}],
          "products": [{"elementId": 8, "quantity": 2}]},
         {"id": 2, "substrates": [{"elementId": 5, "quantity": 2}],
          "products": [{"elementId": 9, "quantity": 1}]}]
    """

    @Test
    fun findsTheReactionForTwoCollidingElements() {
        val repository = ReactionsRepository(ReactionsDataSource(contextWithReactions(), Gson()))

        assertEquals(2, repository.findReaction(5, 5)?.id)
        assertEquals(1, repository.findReaction(5, 7)?.id)
        assertEquals(1, repository.findReaction(7, 5)?.id)
        assertNull(repository.findReaction(7, 7))
    }

    private fun contextWithReactions(): ContextWrapper {
        val apk = folder.newFile("reactions.apk")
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
