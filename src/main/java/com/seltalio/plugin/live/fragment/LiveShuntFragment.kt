/*
 * Shows a horizontal menu of related courses plus a title bar with the course name and a viewer
 * count, both fed by a LiveViewModel obtained from the host activity. doCreateEvent binds the
 * views and adapter, then observes two LiveData streams: data refills the course list and title,
 * and propleEntity recomputes the viewer count using the course settings currently held in data.
 * Taps on a menu item are forwarded to gotoOtherLive.
 */
package com.seltalio.plugin.live.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.seltalio.plugin.afinal.fragment.BaseFragment
import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.live.bean.LiveDetailBean
import com.seltalio.plugin.live.bean.LivePropleEntity
import com.seltalio.plugin.live.fragment.adpater.LiveShuntAdapter
import com.seltalio.plugin.live.fragment.inter.LiveFragmentCallback
import com.seltalio.plugin.live.fragment.main.LiveViewModel
import com.seltalio.plugin.live.view.category.HorizontalScrollMenu
import com.evribex.app.R

class LiveShuntFragment :BaseFragment(),LiveShuntAdapter.LiveShuntAdapterCallback{

    private var main_page_category_other_hs:HorizontalScrollMenu? = null
    private var adapter: LiveShuntAdapter? = null

    /**
     * The adapter receives this list by reference, so the observer clears and refills it in place
     * and then notifies, rather than assigning a new list.
     */
    private var listData:MutableList<LiveDetailBean.Data.CourseRelaBean> = mutableListOf()
    private var callback:LiveFragmentCallback? = null
    private lateinit var iv_title_message_icon: AppCompatImageView
    private lateinit var tv_title_message_sum: AppCompatTextView
    private lateinit var clv_title: ConstraintLayout
    private lateinit var tv_title_name: AppCompatTextView

    override fun doCreateEvent(view: View?) {
        super.doCreateEvent(view)
        if (view==null)
            return
        // The ViewModel is scoped to the activity, so this fragment reads the same instance as
        // anything else that requests it from that activity.
        var viewModel:LiveViewModel = ViewModelProviders.of(this.activity!!).get(LiveViewModel::class.java)

        // Each view lookup is force-unwrapped, so the layout must contain all five ids or creation
        // throws.
        main_page_category_other_hs = view.findViewById<HorizontalScrollMenu>(R.id.main_page_category_other_hs)!!
        adapter = LiveShuntAdapter(context!!,listData,this)
        main_page_category_other_hs!!.setAdapter(adapter)

        tv_title_name = view.findViewById<AppCompatTextView>(R.id.tv_title_name)!!
        iv_title_message_icon = view.findViewById<AppCompatImageView>(R.id.iv_title_message_icon)!!
        tv_title_message_sum = view.findViewById<AppCompatTextView>(R.id.tv_title_message_sum)!!
        clv_title = view.findViewById<ConstraintLayout>(R.id.clv_title)!!

        viewModel.data.observe(this,object : Observer<LiveDetailBean.Data>{
            override fun onChanged(data: LiveDetailBean.Data?) {
                listData.clear()
                listData.addAll(data!!.CourseRela!!)
                adapter!!.notifyDataSetChanged()


                // A missing isShowPerson counts as shown; only an explicit 0 hides the title bar.
                val isShow = if (data.courseConf?.isShowPerson==null) 1 else data.courseConf?.isShowPerson!!
                if (isShow==0){
                    clv_title.visibility = View.GONE
                }else{
                    clv_title.visibility = View.VISIBLE
                }

                tv_title_name.text = data.courseName?:""
                // The icon is hidden when courseConf is absent, and nothing here makes it visible
                // again.
                if (data.courseConf==null){
                    iv_title_message_icon.visibility = View.GONE
                }
            }
        })

        viewModel.propleEntity.observe(this,object :Observer<LivePropleEntity>{
            override fun onChanged(entity: LivePropleEntity?) {
                ELog.d("$TAG=${entity.toString()} ${entity!!.real}= ${entity.total}")
                // The count uses the latest data value at the moment a people update arrives; a
                // later data change alone does not recompute it. A showPersonType of 1, or no
                // setting, selects total; any other value selects real.
                val person = if (viewModel.data.value?.courseConf?.showPersonType?:1 == 1) entity!!.total else entity.real
                val multiPerson = person * (viewModel.data.value?.courseConf?.personMulti?:1)
                // Example: total 10, personMulti 3, isBasePerson 1, basePersonNum 50 gives 10 × 3
                // + 50 = 80. With no courseConf, the multiplier is 1 and no base is added.
                val sumPerson = if (viewModel.data.value?.courseConf?.isBasePerson?:0 == 1){//有进入人数
                    multiPerson + (viewModel.data.value?.courseConf?.basePersonNum?:1)
                }else{
                    multiPerson
                }
                tv_title_message_sum.text="$sumPerson 人正在观看"
            }
        })
    }

    /**
     * If there is no callback and the activity does not implement the interface, the tap is
     * ignored.
     */
    override fun onItemClick(data: LiveDetailBean.Data.CourseRelaBean) {
        (callback ?: activity as? LiveFragmentCallback)?.gotoOtherLive(data.id.toString(),false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_shunt
    }

    companion object {
        fun newInstance(callback:LiveFragmentCallback):LiveShuntFragment{
            var fragment = LiveShuntFragment()
            // The callback is set only through newInstance; when it is null, onItemClick uses the
            // activity if it implements LiveFragmentCallback.
            fragment.callback = callback
            return fragment
        }
    }
}
