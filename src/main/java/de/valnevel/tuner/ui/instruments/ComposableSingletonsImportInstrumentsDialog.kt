package de.valnevel.tuner.ui.instruments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import de.valnevel.tuner.R
import kotlinx.collections.immutable.persistentListOf

/**
 * Static object, which holds composable lambdas as function objects.
 *
 * Having function objects as static properties, is beneficial, since these objects are only
 * generated once and can be used for different invocations of these composables.
 */
object `ComposableSingletons$ImportInstrumentsDialogKt` {

  /** Lambda-1, which is used for the content of the ok button */
  internal val okButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok))
  }

  /**
   * Lambda-2, which is used for the content of the abort button.
   */
  internal val abortButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.abort))
  }

  /**
   * Lambda-3, which shows the import icon.
   */
  internal val importIcon: @Composable () -> Unit = {
    Icon(
      ImageVector.vectorResource(R.drawable.ic_unarchive),
      contentDescription = "import"
    )
  }

  /**
   * Lambda-4, which shows the entire dialog with an empty instrument list.
   */
  internal val importInstrumentsDialogPreview: @Composable () -> Unit = {
    ImportInstrumentsDialog(persistentListOf())
  }
}
