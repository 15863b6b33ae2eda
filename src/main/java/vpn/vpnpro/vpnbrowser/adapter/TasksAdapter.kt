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
    interface OnItemClickListener {
        fun onItemClick(taskvalue: Task?)
    }

    inner class TasksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewTask: TextView
        var textViewDesc: TextView
        var delete: ImageView

        init {
            textViewTask = itemView.findViewById<View>(R.id.textViewTask) as TextView
            textViewDesc = itemView.findViewById<View>(R.id.textViewDesc) as TextView
            delete = itemView.findViewById<View>(R.id.delete) as ImageView
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TasksViewHolder {
        val inflater = LayoutInflater.from(mCtx)
        val view: View = inflater.inflate(R.layout.recyclerview_tasks, parent, false)
        return TasksViewHolder(view)
    }

    override fun onBindViewHolder(holder: TasksViewHolder, position: Int) {
        // Each entry must be non-null because of the !! on the next line; a null entry throws
        // here.
        val t: Task? = taskList?.get(position)
        holder.textViewTask.text = t!!.task
        holder.textViewDesc.text = t.desc

        // The delete icon only hands the task to the listener; this adapter never removes it from
        // taskList.
        holder.delete.setOnClickListener(View.OnClickListener {
            listener.onItemClick(t)
        })
        holder.itemView.setOnClickListener(View.OnClickListener {
            val intent = Intent(mCtx, ShowBroswer::class.java)
            // The receiving activity must read the task text under this same "SEARCH_VALUE" key.
            intent.putExtra("SEARCH_VALUE", t.task)
            mCtx.startActivity(intent)
        })

    }

    override fun getItemCount(): Int {
        // taskList is nullable in the constructor, but a null list throws here as soon as
        // RecyclerView asks for the count.
        return taskList!!.size
    }

}
