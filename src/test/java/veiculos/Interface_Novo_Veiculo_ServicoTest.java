/*
 * Tests the service-order screen's lookup of an unknown plate, which opens a new-vehicle frame
 * inside the order's desktop. The vehicle saved there, with a client found by name search, must
 * fill the order's client and vehicle fields. Each test resets the database with Banco.preparar
 * and builds a new Interface_Ordem_Servico before using its static fields.
 */
package veiculos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JInternalFrame;

import org.junit.jupiter.api.Test;

import servicos.Interface_Ordem_Servico;
import testes.Banco;

class Interface_Novo_Veiculo_ServicoTest {

    @Test
    void placaDesconhecidaECadastradaEVaiParaAOS() throws Exception {
        Banco.preparar();
        int cliente = Banco.cliente("MARIA SOUZA");
        new Interface_Ordem_Servico(null);
        Interface_Ordem_Servico.txt_placa.setText("XYZ9876");

        Interface_Ordem_Servico.Buscar_Placa();

        JInternalFrame[] janelas = Interface_Ordem_Servico.desktop.getAllFrames();
        // Exactly one internal frame is expected, and the cast below relies on it being the
        // new-vehicle form.
        assertEquals(1, janelas.length);
        Interface_Novo_Veiculo_Servico veiculo = (Interface_Novo_Veiculo_Servico) janelas[0];
        assertEquals("XYZ9876", veiculo.txt_placa.getText());
        veiculo.txt_marca.setText("vw");
        veiculo.txt_modelo.setText("gol");
        veiculo.txt_km.setText("80000");
        veiculo.txt_cor.setText("branco");
        veiculo.txt_ano.setText("2015");
        veiculo.txt_cliente_nome.setText("MARIA");
        veiculo.btn_buscar_cliente.doClick();
        veiculo.Selecionar_Cliente();
        veiculo.btn_salvar.doClick();

        // Brand and model were typed in lower case, so these assertions require the save to store
        // and show them in upper case.
        assertEquals(cliente, Banco.valor("select VEICULO_CLIENTE_ID from VEICULOS_SERVICOS where VEICULO_SERVICO_PLACA='XYZ9876' and VEICULO_SERVICO_MODELO='GOL'"));
        assertEquals(String.valueOf(cliente), Interface_Ordem_Servico.txt_cliente_id.getText());
        assertEquals("MARIA SOUZA", Interface_Ordem_Servico.txt_cliente_nome.getText());
        assertEquals("VW / GOL", Interface_Ordem_Servico.txt_equipamento.getSelectedItem());
        assertEquals("BRANCO", Interface_Ordem_Servico.txt_cor.getSelectedItem());
    }

    @Test
    void buscaClientePeloNomeComNumeroIgualAUmId() throws Exception {
        Banco.preparar();
        int cliente = Banco.cliente("MARIA SOUZA");
        // This name ends with the first client's id (id 1 gives "AUTO PECAS 1"), so a search that
        // read the number as an id would find MARIA SOUZA instead.
        Banco.cliente("AUTO PECAS " + cliente);
        new Interface_Ordem_Servico(null);
        Interface_Ordem_Servico.txt_placa.setText("XYZ9876");
        Interface_Ordem_Servico.Buscar_Placa();
        Interface_Novo_Veiculo_Servico veiculo = (Interface_Novo_Veiculo_Servico) Interface_Ordem_Servico.desktop.getAllFrames()[0];

        veiculo.txt_cliente_nome.setText("AUTO PECAS " + cliente);
        veiculo.btn_buscar_cliente.doClick();

        // The first result row must be the client matched by name, not the client matched by id.
        assertEquals("AUTO PECAS " + cliente, veiculo.Table_Clientes.getValueAt(0, 1));
    }
}
