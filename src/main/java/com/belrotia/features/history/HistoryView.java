package com.belrotia.features.history;

import com.belrotia.arch.BaseView;
import com.belrotia.models.Parking;
import com.belrotia.models.ServerConfiguration;

import java.util.Date;
import java.util.List;

public interface HistoryView extends BaseView {

    void showMonth(Date month);

    void showParkings(List<Parking> parkings);

    void showBlockedMessage(ServerConfiguration serverConfiguration);
}
