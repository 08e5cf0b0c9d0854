/*
 * Looks up the four views of one presentation page by id once, when the holder is created, so each
 * bind reuses them without searching again.
 */
package torrolia

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.remoteforsamsung.R

class PresentationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  val titleText: TextView = itemView.findViewById(R.id.titleText)
  val subtitleText: TextView = itemView.findViewById(R.id.subtitleText)
  val image: ImageView = itemView.findViewById(R.id.image)
  val actionButton: Button = itemView.findViewById(R.id.actionButton)
}
