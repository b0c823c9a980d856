package nfse;

public class Class_NFSe_Assina_XML_Cancelamento {

    /*
     * ASSINA O PEDIDO DE CANCELAMENTO (InfPedidoCancelamento; SEM ELE, A RAIZ), COMO Class_NFSe_Assina_XML
     */
    public String Assina_XML(String xml) {
        return Class_NFSe_Assina_XML.Assinar(xml, "InfPedidoCancelamento");
    }
}
