package servicos;

import java.awt.Dimension;

import javax.swing.JInternalFrame;

public class Class_Centralize_JInternalFrameCadPlaca {

    // CENTRALIZA A JANELA INTERNA NA AREA DADA (A AREA DE TRABALHO DA O.S.)
    public static void CentralizaInternalFrame(Dimension dim, JInternalFrame frame) {
        frame.setLocation(Math.max(0, (dim.width - frame.getWidth()) / 2), Math.max(0, (dim.height - frame.getHeight()) / 2));
    }
}
