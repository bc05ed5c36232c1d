// Stand-in for the pharmacy plug-in ("app-debug"), another program that the plug-in host loads: its
// binder "kanglnInter" keeps the shopping cart (JSON) and the prescription type its screens open
// with. RePlugin's stand-in hands it out.
package com.seltalio.plugin.kangln;

public class KanglnPlugin extends KanglnInter.Stub {
    private String shopingCar;
    private int prescriptionType;

    @Override
    public synchronized String getShopingCar() {
        return shopingCar;
    }

    @Override
    public synchronized void setShopingCar(String shopingCar) {
        this.shopingCar = shopingCar;
    }

    @Override
    public synchronized void setPrescriptionType(int type) {
        this.prescriptionType = type;
    }
}
