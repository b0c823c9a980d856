/*
 * Tests the parts search used in CDV mode. Setup stores two scrapped vehicles with three parts in
 * the MOTOR and PORTA categories and sets MODO_CDV to "S". It then opens an order form and clicks
 * its list-products button, so the search frame opens on that form's desktop. Tests fill the
 * static search fields, click btn_buscar and read the static result table. The first test ends by
 * sending the selected row's product ID to the order form. MODO_CDV is reset to "N" after each
 * test because it is shared static state.
 */
package servicos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testes.Banco;
import variaveis.Class_Variaveis_Servicos;

class Interface_Busca_Produto_CDVTest {

    /**
     * The search frame opened in setup, taken as the first internal frame on the order form's
     * desktop.
     */
    private Interface_Busca_Produto_CDV busca;

    @BeforeEach
    void preparar() throws Exception {
        Banco.preparar();
        // Vehicle 1, plate ABC1234, has parts 11 (MOTOR) and 12 (PORTA); vehicle 2 has only part
        // 13 (MOTOR).
        Banco.executar("insert into SUCATAS (SUCATA_ID, SUCATA_MARCA, SUCATA_MODELO, SUCATA_PLACA, SUCATA_ANO) values (1, 'FIAT', 'UNO', 'ABC1234', 2010)",
                "insert into SUCATAS (SUCATA_ID, SUCATA_MARCA, SUCATA_MODELO, SUCATA_PLACA, SUCATA_ANO) values (2, 'VW', 'GOL', 'DEF5678', 2012)",
                "insert into PECAS_CATEGORIAS (PECA_CATEGORIA_DESCR) values ('MOTOR')",
                "insert into PECAS_CATEGORIAS (PECA_CATEGORIA_DESCR) values ('PORTA')",
                "insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, PRODUTO_SUCATA_ID, PRODUTO_SUCATA_PAI) values (11, 'MOTOR 1.0 FIRE', 1, 1500, 1, 'MOTOR')",
                "insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, PRODUTO_SUCATA_ID, PRODUTO_SUCATA_PAI) values (12, 'PORTA DIANTEIRA ESQ', 1, 300, 1, 'PORTA')",
                "insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, PRODUTO_SUCATA_ID, PRODUTO_SUCATA_PAI) values (13, 'MOTOR 1.6 AP', 1, 2500, 2, 'MOTOR')");
        // Set before the order form is built, so the products button opens the CDV search.
        Class_Variaveis_Servicos.MODO_CDV = "S";
        new Interface_Ordem_Servico(null);
        Interface_Ordem_Servico.abas.btn_listar_produtos.doClick();
        // Index 0 relies on the search being the only frame on that desktop.
        busca = (Interface_Busca_Produto_CDV) Interface_Ordem_Servico.desktop.getAllFrames()[0];
    }

    @AfterEach
    void restaurar() {
        Class_Variaveis_Servicos.MODO_CDV = "N";
    }

    @Test
    void buscaPorPlacaEPorCategoriaEEscolhaVaiParaAOS() {
        // The plate is typed with a hyphen but stored without one. Both parts of vehicle 1 match,
        // and column 3 shows the plate hyphenated.
        Interface_Busca_Produto_CDV.txt_placa.setText("ABC-1234");
        busca.btn_buscar.doClick();
        assertEquals(2, Interface_Busca_Produto_CDV.Table.getRowCount());
        assertEquals("ABC-1234", Interface_Busca_Produto_CDV.Table.getValueAt(0, 3));

        Interface_Busca_Produto_CDV.txt_placa.setText("");
        Interface_Busca_Produto_CDV.txt_categoria.setSelectedItem("MOTOR");
        busca.btn_buscar.doClick();
        // MOTOR alone matches parts 11 and 13, which come from different vehicles.
        assertEquals(2, Interface_Busca_Produto_CDV.Table.getRowCount());
        assertTrue(String.valueOf(Interface_Busca_Produto_CDV.Table.getValueAt(0, 1)).startsWith("MOTOR"));
        assertTrue(String.valueOf(Interface_Busca_Produto_CDV.Table.getValueAt(1, 1)).startsWith("MOTOR"));

        Interface_Busca_Produto_CDV.Table.setRowSelectionInterval(1, 1);
        // Selecting row 1 copies its product ID from column 0 into the order's product field.
        busca.Selecionar_Peca();
        assertEquals(String.valueOf(Interface_Busca_Produto_CDV.Table.getValueAt(1, 0)), Interface_Ordem_Servico.txt_produto_id.getText());
    }

    @Test
    void pecaDeSucataSemPlacaApareceNaBusca() throws Exception {
        // Vehicle 3 has no plate. Its PORTA part 14 must still be listed, which gives two PORTA
        // rows together with part 12.
        Banco.executar("insert into SUCATAS (SUCATA_ID, SUCATA_MARCA, SUCATA_MODELO, SUCATA_ANO) values (3, 'FORD', 'KA', 2008)",
                "insert into PRODUTOS (PRODUTO_ID, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, PRODUTO_SUCATA_ID, PRODUTO_SUCATA_PAI) values (14, 'PORTA TRASEIRA DIR', 1, 200, 3, 'PORTA')");
        Interface_Busca_Produto_CDV.txt_categoria.setSelectedItem("PORTA");

        busca.btn_buscar.doClick();

        assertEquals(2, Interface_Busca_Produto_CDV.Table.getRowCount());
    }

    @Test
    void buscaSemPecaDeixaATabelaVazia() {
        // A first search fills the table, so the empty result below shows the table was cleared.
        Interface_Busca_Produto_CDV.txt_placa.setText("ABC1234");
        busca.btn_buscar.doClick();
        Interface_Busca_Produto_CDV.txt_placa.setText("");
        // No stored part is described as RADIADOR.
        Interface_Busca_Produto_CDV.txt_descricao.setText("RADIADOR");

        busca.btn_buscar.doClick();

        assertEquals(0, Interface_Busca_Produto_CDV.Table.getRowCount());
    }
}
