package com.syrinor.app.contract;

public interface Tab5Contract {

    interface Tab5View {
    }
}
