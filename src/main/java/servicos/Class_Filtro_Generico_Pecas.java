/*
 * Builds the WHERE condition, without the SELECT part, that a product search uses. It chooses the
 * column by querying the database for the typed value in turn as barcode, code, numeric ID and
 * finally as part of the description. Every check opens a connection, runs an existence query and
 * answers true on the first row, and SQL errors count as no match without any message. The
 * returned text names its columns with the PRODUTOS table prefix. Null means nothing matched, and
 * blank input yields only the active-product condition.
 */
package servicos;

import banco_de_dados.Class_Conexao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Class_Filtro_Generico_Pecas {
    //FUNCAO PARA MONTAR COMANDO INICIAL
    protected static String Filtro_Pecas(String info){

        String comando;

        // Barcode is tested before code here, the reverse of the direct filter, and the first hit
        // wins. A value found only in descriptions gets the looser substring filter, which can
        // match many products.
        if (Filtro_Barras(info)){
            comando = "PRODUTOS.PRODUTO_BARRAS='" + info.replace("'", "''") + "' and PRODUTOS.PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
        }else if (Filtro_Codigo(info)){
            comando = "PRODUTOS.PRODUTO_CODIGO='" + info.replace("'", "''") + "' and PRODUTOS.PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
        }else if (Filtro_ID(info)){
            // No quote doubling is needed because Filtro_ID returns true only for a digits-only
            // value.
            comando = "PRODUTOS.PRODUTO_ID='" + info + "' and PRODUTOS.PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
        }else if (Filtro_Descricao(info)){
            // Both sides are upper-cased, so "parafuso" matches a description holding "PARAFUSO
            // M6". CONTAINING tests for the value as a substring.
            comando = "upper(PRODUTOS.PRODUTO_DESCRICAO) containing upper('" + info.replace("'", "''") + "') and PRODUTOS.PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
        }else {
            // Null signals that no column matched, and the caller must handle it.
            comando = null;
        }

        //SE O VALOR ESTIVER EM BRANCO, FILTRA APENAS OS PRODUTOS ATIVOS
        if (info.trim().isEmpty()){
            comando = "PRODUTOS.PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
        }

        return comando;
    }

    //VERIFICANDO SE POSSUI APENAS NUMEROS E SE O ID ESTA CADASTRADO
    private static boolean Filtro_ID(String info){

        boolean retorno = false;

        try {
            //VERIFICANDO POR ID
            String verificar_string = info;
            // Digits-only test: removing non-digits leaves "45" at length 2, so it passes, while
            // "4-5" drops from 3 to 2 and fails. The empty string passes too.
            if (verificar_string.length() == verificar_string.replaceAll("[^0-9]", "").length()){
                // try-with-resources closes the connection, statement and result set even if the
                // query throws.
                try (Connection conn = Class_Conexao.GetConnection()){

                    String Query = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                            "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS " +
                            "where PRODUTO_ID='" + info + "' and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'" ;
                    try(PreparedStatement Pstmt = conn.prepareStatement(Query)){

                        try(ResultSet rs = Pstmt.executeQuery()){
                            if (rs.next()){
                                retorno = true;
                            }

                        }

                    }

                }
            }

        }catch (SQLException erro){
            // An SQL error gives false with no message, so the next check in the chain runs.
            retorno = false;
        }

        return retorno;
    }

    //VERIFICANDO SE O CODIGO ESTA CADASTRADO
    private static boolean Filtro_Codigo(String info){

        boolean retorno = false;

        try (Connection conn = Class_Conexao.GetConnection()){
            String Query = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                    "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS " +
                    "where PRODUTO_CODIGO='" + info.replace("'", "''") + "' and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'" ;
            try(PreparedStatement Pstmt = conn.prepareStatement(Query)){

                try(ResultSet rs = Pstmt.executeQuery()){
                    if (rs.next()){
                        retorno = true;
                    }

                }

            }

        }catch (SQLException erro){
            retorno = false;
        }

        return retorno;
    }

    //VERIFICANDO SE O CODIGO DE BARRAS ESTA CADASTRADO
    private static boolean Filtro_Barras(String info){

        boolean retorno = false;

        try (Connection conn = Class_Conexao.GetConnection()){
            String Query = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                    "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 from PRODUTOS " +
                    "where PRODUTO_BARRAS='" + info.replace("'", "''") + "' and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'" ;
            try(PreparedStatement Pstmt = conn.prepareStatement(Query)){

                try(ResultSet rs = Pstmt.executeQuery()){
                    if (rs.next()){
                        retorno = true;
                    }

                }

            }

        }catch (SQLException erro){
            retorno = false;
        }

        return retorno;
    }

    //VERIFICA SE A DESCRIÇAO ESTA CADASTRADA
    private static boolean Filtro_Descricao(String info){

        boolean retorno = false;

        try (Connection conn = Class_Conexao.GetConnection()){
            // Uses the same case-insensitive substring test as the condition returned for
            // descriptions, so this is true exactly when that condition would select at least one
            // active product.
            String Query = "select PRODUTO_ID, PRODUTO_CODIGO, PRODUTO_BARRAS, PRODUTO_DESCRICAO, PRODUTO_ESTOQUE, PRODUTO_VAL_VENDA, " +
                    "PRODUTO_VAL_VENDA_2, PRODUTO_VAL_VENDA_3, PRODUTO_VAL_VENDA_4, PRODUTO_VAL_VENDA_5 " +
                    "from PRODUTOS where upper(PRODUTO_DESCRICAO) containing upper('" + info.replace("'", "''") + "') and PRODUTO_ATIVO='S' and PRODUTO_ATIVO_IMOBILIZADO='N'";
            try(PreparedStatement Pstmt = conn.prepareStatement(Query)){

                try(ResultSet rs = Pstmt.executeQuery()){
                    // A single row settles it, because the columns are never read.
                    if (rs.next()){
                        retorno = true;
                    }

                }

            }

        }catch (SQLException erro){
            retorno = false;
        }

        return retorno;
    }
}
