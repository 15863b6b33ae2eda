/*
 * Shows Task entries with a title and a description. Tapping the delete icon reports the task to
 * the supplied OnItemClickListener. Tapping the row opens ShowBroswer with the task title as the
 * "SEARCH_VALUE" extra.
 */
package vpn.vpnpro.vpnbrowser.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.utils.Task
import vpn.vpnpro.vpnbrowser.view.ShowBroswer

class TasksAdapter(
    private val mCtx: Context,
    private val taskList: List<Task>?,
    private var listener: OnItemClickListener
) : RecyclerView.Adapter<TasksAdapter.TasksViewHolder>() {
    /**
     * Only the delete icon fires this; the row tap does not go through it.
     */
    interface OnItemClickListener {
        fun onItemClick(task: Task?)
    }

    inner class TasksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewTask: TextView
        var textViewDesc: TextView
        var delete: ImageView

        init {
            textViewTask = itemView.findViewById(R.id.textViewTask)
            textViewDesc = itemView.findViewById(R.id.textViewDesc)
            delete = itemView.findViewById(R.id.delete)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TasksViewHolder {
        val inflater = LayoutInflater.from(mCtx)
        val view: View = inflater.inflate(R.layout.recyclerview_tasks, parent, false)
        return TasksViewHolder(view)
    }

    override fun onBindViewHolder(holder: TasksViewHolder, position: Int) {
        // A null taskList makes task null, and the !! on the next line then throws
        // NullPointerException.
        val task: Task? = taskList?.get(position)
        holder.textViewTask.text = task!!.task
        holder.textViewDesc.text = task.desc

        holder.delete.setOnClickListener {
            listener.onItemClick(task)
        }
        holder.itemView.setOnClickListener {
            val intent = Intent(mCtx, ShowBroswer::class.java)
            // task.task is the title shown in textViewTask, and it is reused here as the search
            // text.
            intent.putExtra("SEARCH_VALUE", task.task)
            mCtx.startActivity(intent)
        }

    }

    /**
     * Throws NullPointerException when taskList is null, so callers must pass a list even when it
     * is empty.
     */
    override fun getItemCount(): Int {
        return taskList!!.size
    }

}
