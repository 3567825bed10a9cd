package app.net;

import e5.b0_2;
import e5.t_2;

import l4.d;

import t5.y_2;

import v5.f_2;
import v5.k_2;
import v5.l_2;
import v5.o_2;
import v5.q;
import v5.s_2;
import v5.w_2;

public interface FileApi {

    @l_2
    @o_2(value = "upload")
  Object upload(@q t_2.c_2 file, d<? super AnonResponse> i);

    /**
     * These fixed headers are declared only on getFileInfo.
     */
    @k_2({
            "Content-Type: application/json",
            "Accept: application/json",
            "Connection: keep-alive"
    })
    @f_2("v2/file/{id}/info")
    t5.b_2<AnonResponse> getFileInfo(@s_2("id") String linkId);

    @f_2
    @w_2
    Object download(@v5.y_2 String url, d<? super y_2<b0_2>> i);

    @f_2
    Object getFile(@v5.y_2 String url, d<? super y_2<b0_2>> i);
}
