/*
 * Reports whether the device has an active network and whether it is Wi-Fi or another type. It
 * uses a NetworkInfo snapshot taken once in the constructor, so a later change in connectivity is
 * only seen by a new instance.
 */
package com.syrinor.app.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 获取网络状态类
 */
public class NetWorkUtils {
    private Context context=null;
    //网络连接管理者对象
    private ConnectivityManager connectivityManager=null;
    //网络连接信息
    private NetworkInfo networkInfo=null;

    public NetWorkUtils(Context context){
        this.context=context;
        //初始化网络连接管理者对象
        this.connectivityManager=(ConnectivityManager)this.context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        //初始化当前链接网络连接信息
        this.networkInfo=connectivityManager.getActiveNetworkInfo();
    }

    /**
     * 当前网络类型
     * @return 0：没有网络
     * 1：WIFI网络
     * 2：移动网络
     */
    public int getNetworkType(){
        //在没有网络的情况下，将值设成0，当连接的网路类型是wifi的时候，设值为1，当网络类型时移动网络时，默认为2
        int netWorkType=0;
        //判断是否连接网络
        if(!isConnected()){
            // Returning here keeps the getType call below from running on a null networkInfo.
            return 0;
        }
        //判断是否是wifi连接
        if(networkInfo.getType()==ConnectivityManager.TYPE_WIFI){
            //如果是wifi，则返回1
            netWorkType=1;
        }else{
            //如果是移动网络，则返回2
            netWorkType=2;
        }
        //返回网络类型
        return netWorkType;
    }

    /**
     * 判断当前网络是否连接
     */
    public boolean isConnected(){
        return networkInfo!=null&&networkInfo.isConnected();
    }
}
