// Stand-in for the app's backend host: parse-server 9 on PostgreSQL 15 + PostGIS with the app's cloud code, on http://localhost:1337/parse.
const fs = require('fs');
const path = require('path');
process.env.PARSE_SERVER_LOGS_FOLDER ||= path.join(__dirname, '.data', 'logs');
// package.json pins router 2.2.0: parse-server 9.10.0's batch route reads Layer#params, which router 2.3 no longer sets
const express = require('express');
const { ParseServer } = require('parse-server');

const PORT = 1337;
const SERVER_URL = `http://localhost:${PORT}/parse`;

const config = {
  databaseURI: process.env.DATABASE_URI || 'postgres://parse:parse@127.0.0.1:5432/parking',
  appId: 'parking-local',
  clientKey: 'parking-client-key',
  masterKey: 'parking-master-key',
  serverURL: SERVER_URL,
  publicServerURL: SERVER_URL,
  appName: 'Estacionamento Rotativo',
  cloud: path.join(__dirname, 'cloud', 'main.js'),
  allowCustomObjectId: true,
  verifyUserEmails: true,
  preventLoginWithUnverifiedEmail: true,
  emailAdapter: require('./mail'),
  schema: { definitions: require('./schema') },
};

(async () => {
  const server = new ParseServer(config);
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  // Stand-in for the bank page a debit-card charge sends the user to: it only shows the charge, paying is a test's call.
  app.get('/bank/charge/:id', async (req, res) => {
    try {
      const charge = await new Parse.Query('Charge').get(req.params.id, { useMasterKey: true });
      const amount = (charge.get('amount') / 100).toFixed(2).replace('.', ',');
      res.type('html').send(`<h1>Autorização de débito</h1><p>Cobrança ${charge.id}: R$ ${amount}</p>` +
        `<p>Situação: ${charge.get('status') === 'PAID' ? 'paga' : 'aguardando confirmação do banco'}</p>`);
    } catch (e) {
      res.status(404).send('Cobrança não encontrada');
    }
  });
  app.listen(PORT, () => {
    fs.writeFileSync(path.join(__dirname, '.data', 'server.pid'), String(process.pid));
    console.log(`parse-server running on ${SERVER_URL}`);
  });
})().catch(e => {
  console.error(e);
  process.exit(1);
});
